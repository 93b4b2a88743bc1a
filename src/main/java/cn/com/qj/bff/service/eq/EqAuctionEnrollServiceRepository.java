/*
 * Wraps the remote auction-enrollment APIs: each method builds a parameter map, calls one fixed
 * api code through BaseService, and returns the decoded reply. Create and both update calls get a
 * response bean, while lookups return an enrollment record or a page of them.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.bo.HtmlJsonReBeanDebug;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.service.BaseService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class EqAuctionEnrollServiceRepository extends BaseService {
    /**
     * Decoding into HtmlJsonReBeanDebug also captures the debug message when the reply includes
     * one.
     */
    public HtmlJsonReBeanDebug createAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) {
        return send("eq.auctionEnroll.saveAuctionEnroll", toMap(eqAuctionEnrollReDomain), HtmlJsonReBeanDebug.class);
    }

    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String, Object> param) {
        return query("eq.auctionEnroll.queryAuctionEnrollPage", param, EqAuctionEnrollReDomain.class);
    }

    public HtmlJsonReBean updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Copies the caller's map, so it is never modified, and accepts null; the four puts below
        // then win over same-named keys, e.g. map {dataState:1, x:"y"} with dataState 2 sends
        // dataState 2 and x "y".
        Map<String, Object> param = null == map ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
        param.put("tenantCode", tenantCode);
        param.put("auctionEnrollCode", auctionEnrollCode);
        param.put("dataState", dataState);
        param.put("oldDataState", oldDataState);
        return send("eq.auctionEnroll.updateAuctionEnrollStateByCode", param, HtmlJsonReBean.class);
    }

    public EqAuctionEnrollReDomain getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("auctionEnrollCode", auctionEnrollCode);
        return send("eq.auctionEnroll.getAuctionEnrollByCode", param, EqAuctionEnrollReDomain.class);
    }

    /**
     * Sends the whole enrollment, its goods list included, in one call.
     */
    public HtmlJsonReBean updateAuctionEnrollAndGoods(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) {
        return send("eq.auctionEnroll.updateAuctionEnrollAndGoods", toMap(eqAuctionEnrollReDomain), HtmlJsonReBean.class);
    }
}
