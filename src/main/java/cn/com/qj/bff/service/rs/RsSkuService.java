/*
 * Looks up SKUs through two remote APIs, returning one RsSkuReDomain or a page of them; the
 * caller's parameter map is passed on as is.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.BaseService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class RsSkuService extends BaseService {
    public RsSkuReDomain getSkuByCode(Map<String, Object> param) {
        return send("rs.sku.getSkuByCode", param, RsSkuReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> param) {
        return query("rs.sku.querySkuPage", param, RsSkuReDomain.class);
    }
}
