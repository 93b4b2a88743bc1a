/*
 * Serves the JSON endpoints for quotation records (auction enrolls), their goods lines, and the
 * SKU and buyer lookups used to fill them. Each handler reads either a JSON string bound to a
 * domain object or a parameter map built by assemMapParam. Most handlers then stamp the request's
 * tenant code, and often its channel code, before passing the work to the enroll, goods, SKU or
 * user service. Creating an enroll and adding goods both run complementSkuInfo first, which fills
 * each goods line from the SKU looked up by its code. Any blank or unknown skuCode returns an
 * error before the create or save call runs.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.bo.HtmlJsonReBeanDebug;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/web/eq/eqAuctionEnroll", name = "报价单")
public class EqAuctionEnrollCon extends SpringmvcController {
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;
    @Autowired
    private  EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        return "eqAuctionEnroll";
    }

    @RequestMapping(value = "createEqAuctionEnroll.json", name = "添加报价单")
    public HtmlJsonReBean createEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        String FUNC_CODE = "createEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but null");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        // Tenant and channel always come from the request and overwrite any values sent in the
        // JSON body.
        eqAuctionEnroll.setTenantCode(getTenantCode(request));
        eqAuctionEnroll.setChannelCode(getChannelCode(request));

        // complement sku info
        HtmlJsonReBean skuError = complementSkuInfo(request, eqAuctionEnroll);
        // A non-null result is the first SKU lookup error. Returning here skips
        // createAuctionEnroll, but goods lines checked before the failure have already been
        // overwritten in memory.
        if (skuError != null) {
            return skuError;
        }
        HtmlJsonReBeanDebug htmlJsonReBean = eqAuctionEnrollServiceRepository.createAuctionEnroll(eqAuctionEnroll);
        logger.error(FUNC_CODE + "createAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean));
        // The debug message is logged above and then cleared on the returned bean, so the response
        // carries none of it.
        htmlJsonReBean.setDebugMsg(null);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "queryEqAuctionEnrollPage.json", name = "查询报价单")
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionEnrollPage(HttpServletRequest request) {
        String FUNC_CODE = "queryEqAuctionEnrollPage ----> ";
        logger.error(FUNC_CODE, "start");
        Map<String, Object> map = assemMapParam(request);
        // When assemMapParam returns null, an empty map still lets the tenant and channel filter
        // and the date range be applied.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", getChannelCode(request));
        // 处理具体日期查询
        String gmtCreateDay = (String) map.get("gmtCreateDay");
        // A yyyy-MM-dd day becomes a full-day range from 00:00:00 to 23:59:59. Parsing and then
        // re-formatting normalises the text, so a single-digit month such as 3 comes out as 03 in
        // both bounds.
        if (gmtCreateDay != null && !gmtCreateDay.isEmpty()) {
            try {
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = dayFormat.parse(gmtCreateDay);

                String gmtCreateQstart = dayFormat.format(date) + " 00:00:00";
                String gmtCreateQend = dayFormat.format(date) + " 23:59:59";

                map.put("gmtCreateQstart", gmtCreateQstart);
                map.put("gmtCreateQend", gmtCreateQend);
            } catch (Exception e) {
                logger.error(FUNC_CODE + "date parsing error", e);
            }
        }
        map.put("order", true);
        logger.error(FUNC_CODE + "map", map);
        return eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(map);
    }

    @RequestMapping(value = "queryEqAuctionGoodsPage.json", name = "查询报价单商品")
    public SupQueryResult<EqAuctionGoodsDomain> queryEqAuctionGoodsPage(HttpServletRequest request, String auctionEnrollCode) {
        String FUNC_CODE = "queryEqAuctionGoodsPage ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "auctionEnrollCode", auctionEnrollCode);
        // A blank enroll code, or a null parameter map below, returns an empty page, so no goods
        // query runs without a code.
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new SupQueryResult<>();
        }
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "map", map);
        if (map == null) {
            return new SupQueryResult<>();
        }
        // Only the tenant code is stamped here. The enroll code passed as an argument overrides
        // any value of the same key from the request parameters.
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionEnrollCode", auctionEnrollCode);
        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
    }

    @RequestMapping(value = "updateEqAuctionEnrollState.json", name = "更新报价单状态")
    public HtmlJsonReBean updateEqAuctionEnrollState(HttpServletRequest request, String auctionEnrollCode, Integer oldDataState, Integer newDataState) {
        String FUNC_CODE = "updateEqAuctionEnrollState ----> ";
        logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s, oldDataState: %d, newDataState: %d", auctionEnrollCode, oldDataState, newDataState));
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        // Both states are required because the repository receives the new state together with the
        // expected old one.
        if (oldDataState == null) {
            return new HtmlJsonReBean("error", "oldDataState is required but is empty");
        }
        if (newDataState == null) {
            return new HtmlJsonReBean("error", "newDataState is required but is empty");
        }
        // The repository takes the new state before the old one, and the trailing argument is
        // passed as null.
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollStateByCode(getTenantCode(request), auctionEnrollCode, newDataState, oldDataState, null);
    }

    @RequestMapping(value = "readEqAuctionEnroll.json", name = "查看报价单")
    public HtmlJsonReBean readEqAuctionEnroll(HttpServletRequest request, String auctionEnrollCode) {
        String FUNC_CODE = "readEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s", auctionEnrollCode));
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
        logger.error(FUNC_CODE + "auctionEnrollByCode", auctionEnrollByCode);
        return new HtmlJsonReBean(auctionEnrollByCode);
    }


    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "更新报价单(更新商品)")
    public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        String FUNC_CODE = "updateEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but is empty");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        if (eqAuctionEnroll == null) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        // Only null is rejected here, not an empty code. Goods lines are passed on as received,
        // because complementSkuInfo is not run for this endpoint and no tenant or channel code is
        // set.
        if (eqAuctionEnroll.getAuctionEnrollCode() == null) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr.auctionEnrollCode is required but is null");
        }
        logger.error(FUNC_CODE + "update auctionEnrollCode", eqAuctionEnroll.getAuctionEnrollCode());
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollAndGoods(eqAuctionEnroll);
    }

    @RequestMapping(value = "addEqAuctionGoods.json", name = "添加报价单商品")
    public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request, String eqAuctionEnrollStr) {
        EqAuctionEnrollReDomain eqAuctionEnroll = JsonUtil.buildNormalBinder().getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        // A body that failed to bind and a blank enroll code return the same error message.
        if (eqAuctionEnroll == null || StringUtils.isBlank(eqAuctionEnroll.getAuctionEnrollCode())) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr.auctionEnrollCode is required but is null");
        }
        HtmlJsonReBean skuError = complementSkuInfo(request, eqAuctionEnroll);
        if (skuError != null) {
            return skuError;
        }
        // The completed goods lines are saved under the enroll code taken from the body.
        return eqAuctionGoodsServiceRepository.saveAuctionGoods(eqAuctionEnroll.getAuctionEnrollCode(), eqAuctionEnroll.getEqAuctionGoodsDomainList());
    }

    @RequestMapping(value = "deleteEqAuctionGoods.json", name = "删除报价单商品")
    public HtmlJsonReBean deleteEqAuctionGoods(HttpServletRequest request, @RequestParam(required = false) List<String> auctionGoodsCodes) {
        // The parameter is bound with required=false, so a request without it reaches this check
        // and gets this error bean rather than a binding failure. An empty list is passed on to
        // the service.
        if (auctionGoodsCodes == null) {
            return new HtmlJsonReBean("error", "param auctionGoodsCodes is required but null");
        }
        return eqAuctionGoodsServiceRepository.deleteAuctionGoods(auctionGoodsCodes);
    }

    @RequestMapping(value = "updateEqAuctionGoods.json", name = "更新报价单商品")
    public HtmlJsonReBean updateEqAuctionGoods(HttpServletRequest request) {
        // The raw parameter map is passed through without tenant or channel stamping.
        return eqAuctionGoodsServiceRepository.updateAuctionGoods(assemMapParam(request));
    }

    /**
     * Returns null when every goods line resolved, or else the error for the first failing line.
     * Lines are changed in place, so lines before the failure stay modified. A null goods list
     * returns null at once.
     */
    private HtmlJsonReBean complementSkuInfo(HttpServletRequest request, EqAuctionEnrollReDomain eqAuctionEnroll) {
        String FUNC_CODE = "complementSkuInfo ----> ";
        if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
            for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
                String skuCode = target.getSkuCode();
                // Each line needs a skuCode, because the SKU lookup below is keyed on it, scoped
                // by the request's tenant and channel.
                if (StringUtils.isBlank(skuCode)) {
                    return new HtmlJsonReBean("skuCode is empty");
                }
                HashMap<String, Object> skuParam = new HashMap<>();
                skuParam.put("tenantCode", getTenantCode(request));
                skuParam.put("channelCode", getChannelCode(request));
                skuParam.put("skuCode", skuCode);
                logger.error(FUNC_CODE + "getSkuByCode", skuParam);
                RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(skuParam);
                logger.error(FUNC_CODE + "skuByCode", JsonUtil.buildNonEmptyBinder().toJson(skuByCode));
                if (skuByCode == null) {
                    // This error and the blank-code error use the single-argument constructor,
                    // unlike the two-argument error beans in the handlers.
                    return new HtmlJsonReBean(String.format("sku of skuCode(%s) is not exists", skuCode));
                }
                // copyProperties copies every same-named readable property from the SKU onto the
                // line, so the caller's quantity and preferential price are saved first and
                // restored after. For example, a caller's goodsNum of 5 would be replaced by an
                // SKU goodsNum of 100 during the copy and then set back to 5.
                BigDecimal goodsNum = target.getGoodsNum();
                BigDecimal pricesetPrefprice = target.getPricesetPrefprice();
                BeanUtils.copyProperties(skuByCode, target);
                target.setGoodsNum(goodsNum);// 数量
                target.setPricesetPrefprice(pricesetPrefprice);
                // The specification field is then always set to the SKU name, replacing whatever
                // the copy put there.
                target.setGoodsSpec1(skuByCode.getSkuName());// 规格
            }
        }
        return null;
    }

    @RequestMapping(value = "querySkuPage.json", name = "查询商品")
    public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request) {
        String FUNC_CODE = "querySkuPage ----> ";
        // The request parameters go straight into the SKU page query, with tenant and channel
        // added on top.
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "start", map);
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", getChannelCode(request));
        return rsSkuService.querySkuPage(map);
    }

    @RequestMapping(value = "queryBuyers.json", name = "查询采购商")
    public SupQueryResult<UmUserReDomainBean> queryBuyers(HttpServletRequest request) {
        String FUNC_CODE = "queryBuyers ----> ";
        // Buyers are read through the user page query, limited to the request's tenant and
        // channel.
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "start", map);
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", getChannelCode(request));
        return userService.queryUserPage(map);
    }

}
