/*
 * Wraps the remote auction-goods APIs: paged query, batch save under one enrollment code, batch
 * delete by goods codes, and an update that forwards the caller's map unchanged. Each call goes
 * through BaseService.send or query with a fixed api code.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.service.BaseService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class EqAuctionGoodsServiceRepository extends BaseService {
    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String, Object> param) {
        return query("eq.auctionGoods.queryAuctionGoodsPage", param, EqAuctionGoodsDomain.class);
    }

    public HtmlJsonReBean saveAuctionGoods(String auctionEnrollCode, List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        Map<String, Object> param = new HashMap<String, Object>();
        // The list goes under key list with the enrollment code beside it; the items themselves
        // are sent as given.
        param.put("auctionEnrollCode", auctionEnrollCode);
        param.put("list", eqAuctionGoodsDomainList);
        return send("eq.auctionGoods.saveAuctionGoodsBatch", param, HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deleteAuctionGoods(List<String> auctionGoodsCodes) {
        // singletonMap gives an immutable one-entry map holding only the code list.
        return send("eq.auctionGoods.deleteAuctionGoodsBatch", Collections.singletonMap("list", auctionGoodsCodes), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean updateAuctionGoods(Map<String, Object> param) {
        return send("eq.auctionGoods.updateAuctionGoods", param, HtmlJsonReBean.class);
    }
}
