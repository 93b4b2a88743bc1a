/*
 * Maps order operations to platform API codes under co.corder and hands each one to the inherited
 * send or query method, along with a parameter map and the result class. Calls about one order
 * turn the bean into a map with toMap. Calls by id send a one-entry map, and the batch save wraps
 * its list under the key list. downLoadFile does not call the platform; it serves a file from the
 * configured export directory as an attachment.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.service.BaseService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class CoCorderService extends BaseService {
    /**
     * Read from the property bff.exportDir; the tests set it to target/export.
     */
    @Value("${bff.exportDir}")
    private String exportDir;

    public HtmlJsonReBean saveCorder(CoCorderDomain coCorderDomain) {
        return send("co.corder.saveCorder", toMap(coCorderDomain), HtmlJsonReBean.class);
    }

    public CoCorderReDomain getCorder(Integer corderId) {
        return send("co.corder.getCorder", Collections.singletonMap("corderId", corderId), CoCorderReDomain.class);
    }

    public HtmlJsonReBean updateCorder(CoCorderDomain coCorderDomain) {
        return send("co.corder.updateCorder", toMap(coCorderDomain), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deleteCorder(Integer corderId) {
        return send("co.corder.deleteCorder", Collections.singletonMap("corderId", corderId), HtmlJsonReBean.class);
    }

    public SupQueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> param) {
        return query("co.corder.queryCorderPage", param, CoCorderReDomain.class);
    }

    /**
     * Copies the caller's map instead of writing into it, so extra fields pass through, and the
     * three state keys overwrite any entries with the same names; a null map sends only those
     * three. The tests expect the change to be refused when oldDataState differs from the stored
     * state.
     */
    public HtmlJsonReBean updateCorderState(Integer corderId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        Map<String, Object> param = null == map ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
        param.put("corderId", corderId);
        param.put("dataState", dataState);
        param.put("oldDataState", oldDataState);
        return send("co.corder.updateCorderState", param, HtmlJsonReBean.class);
    }

    public SupQueryResult<CoCorderReDomain> queryCoCorderOrGoodsPage(Map<String, Object> param) {
        return query("co.corder.queryCoCorderOrGoodsPage", param, CoCorderReDomain.class);
    }

    public HtmlJsonReBean saveCorderBatch(List<CoCorderDomain> coCorderDomainList) {
        // The whole list goes as one parameter named list, so one call saves every order.
        return send("co.corder.saveCorderBatch", Collections.singletonMap("list", coCorderDomainList), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean saveCorderStr(CoCorderReDomain coCorderReDomain) {
        return send("co.corder.saveCorderStr", toMap(coCorderReDomain), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean updateCorderAndGoods(CoCorderReDomain coCorderReDomain) {
        return send("co.corder.updateCorderAndGoods", toMap(coCorderReDomain), HtmlJsonReBean.class);
    }

    /**
     * Answers 404 unless fileName names a regular file that still lies under exportDir after
     * normalising; with exportDir target/export, the name ../x normalises to x and fails the
     * startsWith check.
     */
    public ResponseEntity<byte[]> downLoadFile(String fileName) {
        File file = new File(exportDir, fileName);
        if (!file.isFile() || !file.toPath().normalize().startsWith(Paths.get(exportDir).normalize())) {
            return ResponseEntity.notFound().build();
        }
        // Reads the whole file into memory and names it as an attachment, encoding the name in
        // UTF-8 so that non-ASCII names survive.
        try {
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM)
                    .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment().filename(fileName, StandardCharsets.UTF_8).build().toString())
                    .body(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            // A read failure after the checks surfaces as an unchecked exception, not as a 404.
            throw new UncheckedIOException(e);
        }
    }
}
