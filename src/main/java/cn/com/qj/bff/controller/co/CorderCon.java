/*
 * Spring MVC endpoints for contract orders under /web/co/corder that pass work to CoCorderService,
 * overwriting the tenant code (and, for the string save, the channel code) with values taken from
 * the request. The bulk import endpoint parses a JSON array of rows and checks each one, resolving
 * a member code through UserService where it can. It then merges rows that share a contract bill
 * code into one order carrying all their goods, saves the orders in one batch, and then deletes
 * orders that already had those bill codes. The Excel path starts an asynchronous export. The
 * overridden makeExcelData turns each goods line of a query result into one template row with
 * formatted amounts.
 */
package cn.com.qj.bff.controller.co;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.co.CoCorderService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/co/corder", name = "合同订单")
public class CorderCon extends SpringmvnNewController {
    /**
     * Prefix for every log key written by this controller.
     */
    private static String CODE = "co.corder.con";

    @Override
    protected String getContext() {
        return "corder";
    }

    @Autowired
    private CoCorderService coCorderService;

    @Autowired
    private UserService userService;

    @RequestMapping(value = "saveCorder.json", name = "增加合同订单")
    @ResponseBody
    public HtmlJsonReBean saveCorder(HttpServletRequest request, CoCorderDomain coCorderDomain) {
        if (null == coCorderDomain) {
            logger.error(CODE + ".saveCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request replaces any tenant the client bound into the form, so
        // writes stay in the caller's tenant.
        coCorderDomain.setTenantCode(getTenantCode(request));
        return coCorderService.saveCorder(coCorderDomain);
    }

    @RequestMapping(value = "getCorder.json", name = "获取合同订单信息")
    @ResponseBody
    public CoCorderReDomain getCorder(Integer corderId) {
        // A missing id returns a null body here, not an error bean as the other endpoints do.
        if (StringUtils.isBlank(corderId)) {
            logger.error(CODE + ".getCorder", "param is null");
            return null;
        }
        return coCorderService.getCorder(corderId);
    }

    @RequestMapping(value = "updateCorder.json", name = "更新合同订单")
    @ResponseBody
    public HtmlJsonReBean updateCorder(HttpServletRequest request, CoCorderDomain coCorderDomain) {
        if (null == coCorderDomain) {
            logger.error(CODE + ".updateCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        coCorderDomain.setTenantCode(getTenantCode(request));
        return coCorderService.updateCorder(coCorderDomain);
    }

    @RequestMapping(value = "deleteCorder.json", name = "删除合同订单")
    @ResponseBody
    public HtmlJsonReBean deleteCorder(Integer corderId) {
        if (StringUtils.isBlank(corderId)) {
            logger.error(CODE + ".deleteCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return coCorderService.deleteCorder(corderId);
    }

    @RequestMapping(value = "queryCorderPage.json", name = "查询合同订单分页列表")
    @ResponseBody
    public SupQueryResult<CoCorderReDomain> queryCorderPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags go to the service with the rest of the request parameters. They are
            // skipped when assemMapParam returns null.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return coCorderService.queryCorderPage(param);
    }

    @RequestMapping(value = "updateCorderState.json", name = "更新合同订单状态")
    @ResponseBody
    public HtmlJsonReBean updateCorderState(String corderId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(corderId)) {
            logger.error(CODE + ".updateCorderState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The string id is converted here, so a non-numeric id throws NumberFormatException
        // instead of returning an error bean. The fourth argument is passed as null.
        return coCorderService.updateCorderState(Integer.valueOf(corderId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "downLoadFile.json", name = "下载文件")
    @ResponseBody
    public ResponseEntity<byte[]> downLoadFile(String fileName) {
        // Only null is rejected; an empty name is still passed to the service.
        if (null == fileName) {
            logger.error(CODE + ".fileName", "param is null");
            return null;
        }
        return coCorderService.downLoadFile(fileName);
    }

    @RequestMapping(value = "exportCoCorder.json", name = "导入订单")
    @ResponseBody
    public HtmlJsonReBean exportCoCorder(HttpServletRequest request, String coCorderDomainList) throws Exception {
        if (StringUtils.isBlank(coCorderDomainList)) {
            logger.error(CODE + ".saveCorder", "coCorderDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "coCorderDomainList-null");
        }
        final String tenantCode = getTenantCode(request);
        List<CoCorderDomain> list = JsonUtil.buildNormalBinder().getJsonToList(coCorderDomainList, CoCorderDomain.class);
        if (ListUtil.isEmpty(list)) {
            logger.error(CODE + ".exportCoCorder", "list is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        // Collects rejected rows; it is the body of both success responses, and may be empty.
        List<CoCorderDomain> errorList = new ArrayList<CoCorderDomain>();
        final HashMap<String, List<CoCorderDomain>> coCorderDomainHashMap = new HashMap<String, List<CoCorderDomain>>();
        // Reused for every row; each lookup writes all four keys again, so no value carries over
        // from an earlier row.
        HashMap<String, Object> userinfoParam = new HashMap<String, Object>();
        for (CoCorderDomain coCorderDomain : list) {
            // Besides checking, this may fill in a generated bill code, reformat a 20-character
            // goods number and parse gmtCreate, so later steps see the adjusted row.
            String msg = checkCoCorderDomain(coCorderDomain);
            if (StringUtils.isNotBlank(msg)) {
                coCorderDomain.setContractRemark(msg);
                logger.error(CODE + ".exportCoCorder.msg", msg);
                errorList.add(coCorderDomain);
                continue;
            }
            coCorderDomain.setTenantCode(tenantCode);
            CoCorderGoodsDomain coCorderGoodsDomain = coCorderDomain.getCoCorderGoodsDomain();
            coCorderGoodsDomain.setContractBillcode(coCorderDomain.getContractBillcode());
            // The goods line uses the order's bill code as both its bill code and its goods code.
            coCorderGoodsDomain.setContractGoodsCode(coCorderDomain.getContractBillcode());
            // goodsCamount starts equal to goodsNum, or zero when goodsNum is null.
            coCorderGoodsDomain.setGoodsCamount(null == coCorderGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : coCorderGoodsDomain.getGoodsNum());
            // A custrel code of "000" counts as no code. The member lookup runs only when a real
            // code, a department short name and a channel name are all present.
            if (StringUtils.isNotBlank(coCorderDomain.getCustrelCode()) && !StringUtils.equals("000", coCorderDomain.getCustrelCode()) && StringUtils.isNotBlank(coCorderDomain.getDepartShortname()) && StringUtils.isNotBlank(coCorderDomain.getChannelName())) {
                userinfoParam.put("tenantCode", tenantCode);
                userinfoParam.put("userinfoOcode", coCorderDomain.getCustrelCode());
                userinfoParam.put("departName", coCorderDomain.getDepartShortname());
                userinfoParam.put("userinfoChannelname", coCorderDomain.getChannelName());
                SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage = userService.queryUserinfoPage(userinfoParam);
                if (!EmptyUtil.isEmpty(queryUserinfoPage) && !ListUtil.isEmpty(queryUserinfoPage.getList())) {
                    // When several users match, the first one in the page supplies the member code
                    // for both the order and its goods line.
                    UmUserinfoReDomainBean userinfoReDomainBean = queryUserinfoPage.getList().get(0);
                    coCorderDomain.setMemberBcode(userinfoReDomainBean.getUserinfoCode());
                    coCorderGoodsDomain.setMemberBcode(userinfoReDomainBean.getUserinfoCode());
                }
            }
            // "000" is cleared only after the lookup check, so it is never saved as a code.
            if (StringUtils.equals("000", coCorderDomain.getCustrelCode())) {
                coCorderDomain.setCustrelCode(null);
            }
            coCorderGoodsDomain.setTenantCode(tenantCode);
            // Groups rows by bill code. For example, rows A and B with code H1 and row C with H2
            // give two lists, and later two orders, H1 with two goods lines.
            List<CoCorderDomain> coCorderDomains = coCorderDomainHashMap.get(coCorderDomain.getContractBillcode());
            if (ListUtil.isNotEmpty(coCorderDomains)) {
                coCorderDomains.add(coCorderDomain);
            } else {
                coCorderDomains = new ArrayList<CoCorderDomain>();
                coCorderDomains.add(coCorderDomain);
                coCorderDomainHashMap.put(coCorderDomain.getContractBillcode(), coCorderDomains);
            }

        }
        if (MapUtil.isEmpty(coCorderDomainHashMap)) {
            return new HtmlJsonReBean(errorList);
        }
        List<CoCorderDomain> saveList = new ArrayList<CoCorderDomain>();
        List<Integer> deleteList = new ArrayList<Integer>();
        // HashMap iteration order is unspecified, so saveList order need not match input order.
        for (String contractBillcode : coCorderDomainHashMap.keySet()) {
            final List<CoCorderDomain> coCorderDomains = coCorderDomainHashMap.get(contractBillcode);
            List<CoCorderGoodsDomain> coCorderGoodsList = new ArrayList<CoCorderGoodsDomain>();
            // Each row's goods line is copied into a new object and added to the group's goods
            // list.
            for (int i = 0; i < coCorderDomains.size(); i++) {
                CoCorderDomain coCorderDomain = coCorderDomains.get(i);
                CoCorderGoodsDomain coCorderGoodsDomain = coCorderDomain.getCoCorderGoodsDomain();
                CoCorderGoodsDomain newCoCorderGoodsDomain = new CoCorderGoodsDomain();
                coCorderGoodsDomain.setTenantCode(getTenantCode(request));
                // Only non-null properties are copied into the new goods object.
                BeanUtils.copyAllPropertysNotNull(newCoCorderGoodsDomain, coCorderGoodsDomain);
                coCorderGoodsList.add(newCoCorderGoodsDomain);
                // The last row of a group becomes the saved order header, and it carries every
                // goods line of the group. Header fields from the earlier rows are dropped; for H1
                // above, B is saved with A's and B's goods.
                if ((i + 1) == coCorderDomains.size()) {
                    coCorderDomain.setCoCorderGoodsDomainList(coCorderGoodsList);
                    saveList.add(coCorderDomain);
                }
            }
            // Looks up orders that already exist with this bill code. This runs before the batch
            // save, so only earlier records are queued for deletion. The double-brace map is an
            // anonymous subclass, which is why coCorderDomains and tenantCode are final.
            SupQueryResult<CoCorderReDomain> queryResult = coCorderService.queryCoCorderOrGoodsPage(new HashMap<String, Object>() {{
                put("contractBillcode", coCorderDomains.get(0).getContractBillcode());
                put("tenantCode", tenantCode);
            }});
            if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())) {
                for (CoCorderReDomain coCorderReDomain : queryResult.getList()) {
                    deleteList.add(coCorderReDomain.getCorderId());
                }
            }
        }
        // If the batch save fails, its result is returned and nothing is deleted, so existing
        // orders survive a failed import.
        HtmlJsonReBean saveResult = coCorderService.saveCorderBatch(saveList);
        if (!saveResult.isSuccess()) {
            return saveResult;
        }
        // Old orders are deleted one by one after the save. The result of each delete is ignored.
        for (Integer corderId : deleteList) {
            coCorderService.deleteCorder(corderId);
        }
        return new HtmlJsonReBean(errorList);
    }

    /**
     * Normalises a row in place and returns the reasons for rejecting it. In the code shown, only
     * a missing goods line produces a non-empty message.
     */
    private String checkCoCorderDomain(CoCorderDomain coCorderDomain) {
        String msg = "";
        if (StringUtils.isBlank(coCorderDomain.getContractBillcode())) {
            Date date = new Date();
            // Generated bill code: "H", then the current epoch milliseconds, then the first five
            // characters of a random UUID. A millisecond value of 1000 would give "H1000" followed
            // by five UUID characters.
            coCorderDomain.setContractBillcode("H" + date.getTime() + UUID.randomUUID().toString().substring(0, 5));
        }
        if (null == coCorderDomain.getCoCorderGoodsDomain()) {
            msg += "订单商品为空,";
        }
        // A goods number of exactly 20 characters gets a hyphen before its last five. For example,
        // "ABCDEFGHIJKLMNOPQRST" becomes "ABCDEFGHIJKLMNO-PQRST", which is 21 characters. Other
        // lengths are left unchanged.
        if (null != coCorderDomain.getCoCorderGoodsDomain() && StringUtils.isNotBlank(coCorderDomain.getCoCorderGoodsDomain().getGoodsNo()) && coCorderDomain.getCoCorderGoodsDomain().getGoodsNo().length() == 20) {
            String no = coCorderDomain.getCoCorderGoodsDomain().getGoodsNo();
            coCorderDomain.getCoCorderGoodsDomain().setGoodsNo(no.substring(0, no.length() - 5) + "-" + no.substring(15, no.length()));
        }
        // Text dates are parsed only when no gmtCreate was bound and the text contains both the
        // year and month characters. A parse failure is logged and leaves gmtCreate null without
        // rejecting the row.
        if (null == coCorderDomain.getGmtCreate() && StringUtils.isNotBlank(coCorderDomain.getGmtCreateNew()) && coCorderDomain.getGmtCreateNew().indexOf("年") != -1 && coCorderDomain.getGmtCreateNew().indexOf("月") != -1) {
            try {
                coCorderDomain.setGmtCreate(DateUtils.parseDate(coCorderDomain.getGmtCreateNew(), "yyyy年M月"));
            } catch (Exception e) {
                logger.error(".exportCoCorder.parstDate", JsonUtil.buildNormalBinder().toJson(coCorderDomain));
            }
        }
        return msg;
    }

    @RequestMapping(value = "queryCoCorderOrGoodsPage.json", name = "查询合同订单列表含商品一对一")
    @ResponseBody
    public SupQueryResult<CoCorderReDomain> queryCoCorderOrGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return coCorderService.queryCoCorderOrGoodsPage(param);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The page's list is serialised again and bound to CoCorderReDomain so that its elements
        // come out typed.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<CoCorderReDomain> coCorderReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CoCorderReDomain.class);
        if (ListUtil.isEmpty(coCorderReDomainList)) {
            // An empty result gives null rather than an empty row list.
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // Only the HistoryOrderListExport template produces rows; any other template gives an
        // empty list.
        if ("HistoryOrderListExport".equals(excelTemplate)) {
            for (CoCorderReDomain coCorderReDomain : coCorderReDomainList) {
                if (ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsDomainList())) {
                    for (CoCorderGoodsDomain coCorderGoodsDomain : coCorderReDomain.getCoCorderGoodsDomainList()) {
                        // The order is serialised again for each goods line, so every Excel row
                        // has its own map and the goods fields of one line never overwrite
                        // another's.
                        Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(coCorderReDomain), String.class, Object.class);
                        mapList.add(coverHistoryOrderList(objectToMap, coCorderReDomain, coCorderGoodsDomain));
                    }
                }
            }
        }
        return mapList;
    }

    private Map<String, Object> coverHistoryOrderList(Map<String, Object> objectToMap, CoCorderReDomain coCorderReDomain, CoCorderGoodsDomain coCorderGoodsDomain) {
        if (null != objectToMap && null != coCorderReDomain && null != coCorderGoodsDomain) {
            // Goods fields are written over the order's keys. Each amount is rounded half-up to
            // two decimals, and a null amount becomes zero; for example, 3.145 becomes 3.15.
            objectToMap.put("gmtCreate", DateUtils.getDateString(coCorderReDomain.getGmtCreate(), "yyyy-MM-dd"));
            objectToMap.put("goodsSpec", coCorderGoodsDomain.getGoodsSpec());
            objectToMap.put("goodsSpec1", coCorderGoodsDomain.getGoodsSpec1());
            objectToMap.put("goodsSpec2", coCorderGoodsDomain.getGoodsSpec2());
            objectToMap.put("goodsSpec3", coCorderGoodsDomain.getGoodsSpec3());
            objectToMap.put("goodsSpec4", coCorderGoodsDomain.getGoodsSpec4());
            objectToMap.put("goodsSpec5", coCorderGoodsDomain.getGoodsSpec5());
            objectToMap.put("goodsNo", coCorderGoodsDomain.getGoodsNo());
            objectToMap.put("goodsRemark", coCorderGoodsDomain.getGoodsRemark());
            objectToMap.put("goodsNum", null == coCorderGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : coCorderGoodsDomain.getGoodsNum().setScale(2, BigDecimal.ROUND_HALF_UP));
            objectToMap.put("contractGoodsPrice", null == coCorderGoodsDomain.getContractGoodsPrice() ? BigDecimal.ZERO : coCorderGoodsDomain.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            objectToMap.put("contractGoodsMoney", null == coCorderGoodsDomain.getContractGoodsMoney() ? BigDecimal.ZERO : coCorderGoodsDomain.getContractGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
            objectToMap.put("goodsAhnum", null == coCorderGoodsDomain.getGoodsAhnum() ? BigDecimal.ZERO : coCorderGoodsDomain.getGoodsAhnum().setScale(2, BigDecimal.ROUND_HALF_UP));
            objectToMap.put("goodsAhweight", null == coCorderGoodsDomain.getGoodsAhweight() ? BigDecimal.ZERO : coCorderGoodsDomain.getGoodsAhweight().setScale(2, BigDecimal.ROUND_HALF_UP));
            return objectToMap;
        }
        // Null when any argument is null; makeExcelData adds that null to its list unchanged.
        return null;
    }

    @RequestMapping(value = "coCorderExcel.json", name = "合同订单导出")
    @ResponseBody
    public HtmlJsonReBean coCorderExcel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName = "HistoryOrderList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        // Export requires a logged-in session; without one the bean carries the text "未登录".
        if (null == userSession) {
            return new HtmlJsonReBean("未登录");
        }
        // When the caller names no template, the history template is used, which makeExcelData
        // turns into rows.
        if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
            param.put("excelTemplate", "HistoryOrderListExport");
        }
        // The export query starts at page 1 with 200 rows per page.
        param.put("rows", 200);
        param.put("page", 1);
        logger.error(CODE + ".coCorderExcel.param", param.toString() + "====" + fileName);
        // The export runs asynchronously through the base class with the given service route, so
        // the empty bean below is returned without waiting for the file.
        exportExcelAsy(param, request, fileName, "co.corder.queryCorderReDomainPageByGoods");
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "saveCorderStr.json", name = "增加合同订单")
    @ResponseBody
    public HtmlJsonReBean saveCorder(HttpServletRequest request, String coCorderDomainStr) {
        // Unparseable or empty JSON is expected to bind to null and is rejected below.
        CoCorderReDomain coCorderDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(coCorderDomainStr, CoCorderReDomain.class);
        if (null == coCorderDomain) {
            logger.error(CODE + ".saveCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        coCorderDomain.setChannelCode(getChannelCode(request));
        coCorderDomain.setTenantCode(getTenantCode(request));
        return coCorderService.saveCorderStr(coCorderDomain);
    }

    @RequestMapping(value = "updateCorderAndGoods.json", name = "更新咨询单和商品信息")
    @ResponseBody
    public HtmlJsonReBean updateCorderAndGoods(HttpServletRequest request, String coCorderReDomainStr) {
        // Same pattern as saveCorderStr, but the parsed order and goods go to a combined update
        // with only the tenant overwritten.
        CoCorderReDomain coCorderReDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(coCorderReDomainStr, CoCorderReDomain.class);
        if (null == coCorderReDomain) {
            logger.error(CODE + ".updateCorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        coCorderReDomain.setTenantCode(getTenantCode(request));
        return coCorderService.updateCorderAndGoods(coCorderReDomain);
    }

}
