/*
 * Extends the base controller with a session user lookup and an asynchronous Excel export. A new
 * thread calls ApiRouter, hands the JSON reply to the subclass's makeExcelData, builds a header
 * from the union of row keys, writes one sheet, and moves a temp file into place as fileName.xlsx
 * under bff.exportDir. The caller returns at once with no result; failures are only logged.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.platform.ApiRouter;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvnNewController extends SpringmvcController {
    @Autowired
    private ApiRouter apiRouter;

    @Value("${bff.exportDir}")
    private String exportDir;

    protected UserSession getUserSession(HttpServletRequest request) {
        // false avoids creating a session; with no session or no stored attribute the result is
        // null.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.class.getName());
    }

    /**
     * Receives the raw API reply, the api code and the excelTemplate value from param; a null
     * return is treated as no rows.
     */
    protected abstract List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate);

    protected void exportExcelAsy(final Map<String, Object> param, HttpServletRequest request, final String fileName, final String apiCode) {
        new Thread(() -> {
            List<Map<String, Object>> rows = makeExcelData(apiRouter.invoke(apiCode, param), apiCode, (String) param.get("excelTemplate"));
            if (null == rows) {
                rows = new ArrayList<Map<String, Object>>();
            }
            // Insertion order keeps the first-seen key order: rows {a,b} then {b,c} give header a,
            // b, c.
            Set<String> keys = new LinkedHashSet<String>();
            for (Map<String, Object> row : rows) {
                keys.addAll(row.keySet());
            }
            List<String> header = new ArrayList<String>(keys);
            try (XSSFWorkbook workbook = new XSSFWorkbook()) {
                // POI rejects sheet names it cannot use, such as ones over 31 characters, with an
                // exception that is caught below.
                Sheet sheet = workbook.createSheet(fileName);
                Row headerRow = sheet.createRow(0);
                for (int i = 0; i < header.size(); i++) {
                    headerRow.createCell(i).setCellValue(header.get(i));
                }
                for (int r = 0; r < rows.size(); r++) {
                    // Data rows start at 1 because row 0 holds the header.
                    Row row = sheet.createRow(r + 1);
                    for (int i = 0; i < header.size(); i++) {
                        Object value = rows.get(r).get(header.get(i));
                        // A row lacking a header key gets an empty cell.
                        row.createCell(i).setCellValue(null == value ? "" : String.valueOf(value));
                    }
                }
                Path dir = Files.createDirectories(Paths.get(exportDir));
                Path temp = Files.createTempFile(dir, fileName, ".tmp");
                try (OutputStream out = Files.newOutputStream(temp)) {
                    workbook.write(out);
                }
                // The temp file sits in the same directory, so the atomic move places the workbook
                // in one step and readers never see a partial file.
                Files.move(temp, dir.resolve(fileName + ".xlsx"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (Exception e) {
                logger.error("exportExcelAsy", e);
            }
        }).start();
    }
}
