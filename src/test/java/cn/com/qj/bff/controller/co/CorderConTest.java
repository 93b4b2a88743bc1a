/*
 * Drives the order endpoints under /web/co/corder/ end to end through the mock client and checks
 * what each one stores and answers. Most tests create orders with saveWithGoods and read them back
 * with getCorder or the page queries. The service is a spy bean, so one test can force
 * saveCorderBatch to fail while every other call runs for real.
 */
package cn.com.qj.bff.controller.co;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.Mockito.doReturn;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.controller.JobTest;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.service.co.CoCorderService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.mock.web.MockHttpSession;

class CorderConTest extends JobTest {
    private static final String URL = "/web/co/corder/";

    @SpyBean
    private CoCorderService coCorderService;

    /**
     * Joins one object per goods number with commas, each with goodsNum 2, so ("S1", "A", "B")
     * sends the list [{"goodsNo":"A","goodsNum":2},{"goodsNo":"B","goodsNum":2}]; with no goods
     * numbers the list is empty. Returns the new id as text.
     */
    private String saveWithGoods(String contractBillcode, String... goodsNos) throws Exception {
        StringBuilder goods = new StringBuilder();
        for (String goodsNo : goodsNos) {
            goods.append(goods.length() == 0 ? "" : ",").append("{\"goodsNo\":\"").append(goodsNo).append("\",\"goodsNum\":2}");
        }
        String answer = call(URL + "saveCorderStr.json", "coCorderDomainStr", "{\"contractBillcode\":\"" + contractBillcode + "\",\"coCorderGoodsDomainList\":[" + goods + "]}");
        // The Object cast fixes read's type parameter; without it the compiler may pick
        // String.valueOf(char[]), and the numeric id would then fail to cast.
        return String.valueOf((Object) read(answer, "$.dataObj"));
    }

    @Test
    void saveCorderStoresTheFormForTheTenant() throws Exception {
        String corderId = String.valueOf((Object) read(call(URL + "saveCorder.json", "contractBillcode", "F1", "channelName", "华东渠道"), "$.dataObj"));
        String corder = call(URL + "getCorder.json", "corderId", corderId);
        assertEquals("F1", read(corder, "$.contractBillcode"));
        // Neither a tenant nor a state was sent, yet the stored order must carry tenant code
        // 00000000 and start in dataState 0.
        assertEquals("00000000", read(corder, "$.tenantCode"));
        assertEquals(0, (int) read(corder, "$.dataState"));
    }

    @Test
    void saveCorderStrAndGetCorderCarryTheGoodsLines() throws Exception {
        String corder = call(URL + "getCorder.json", "corderId", saveWithGoods("S1", "A", "B"));
        // channelCode QJ001 was not sent, yet the order must carry it, along with both goods lines
        // in the order they were sent.
        assertEquals("QJ001", read(corder, "$.channelCode"));
        assertEquals(Arrays.asList("A", "B"), read(corder, "$.coCorderGoodsDomainList[*].goodsNo"));
    }

    @Test
    void updateCorderMergesTheGivenFields() throws Exception {
        String corderId = saveWithGoods("U1", "A");
        // Only contractRemark is sent, so the unchanged bill code shows that fields left out keep
        // their stored values; the unknown id 999999 must fail.
        assertEquals(true, read(call(URL + "updateCorder.json", "corderId", corderId, "contractRemark", "加急"), "$.success"));
        String corder = call(URL + "getCorder.json", "corderId", corderId);
        assertEquals("加急", read(corder, "$.contractRemark"));
        assertEquals("U1", read(corder, "$.contractBillcode"));
        assertEquals(false, read(call(URL + "updateCorder.json", "corderId", "999999"), "$.success"));
    }

    @Test
    void updateCorderAndGoodsReplacesTheLines() throws Exception {
        String corderId = saveWithGoods("UG1", "A", "B");
        // A list holding only C must replace A and B, not be added to them.
        call(URL + "updateCorderAndGoods.json", "coCorderReDomainStr", "{\"corderId\":" + corderId + ",\"coCorderGoodsDomainList\":[{\"goodsNo\":\"C\"}]}");
        assertEquals(Arrays.asList("C"), read(call(URL + "getCorder.json", "corderId", corderId), "$.coCorderGoodsDomainList[*].goodsNo"));
    }

    @Test
    void deleteCorderRemovesItOnce() throws Exception {
        String corderId = saveWithGoods("D1", "A");
        assertEquals(true, read(call(URL + "deleteCorder.json", "corderId", corderId), "$.success"));
        // After the delete, getCorder answers an empty body, and a second delete of the same id
        // fails.
        assertEquals("", call(URL + "getCorder.json", "corderId", corderId));
        assertEquals(false, read(call(URL + "deleteCorder.json", "corderId", corderId), "$.success"));
    }

    @Test
    void queryCorderPageMatchesPartOfTheTextNewestFirst() throws Exception {
        saveWithGoods("QP-1");
        saveWithGoods("QP-2");
        // Both bills contain QP-, so total is 2 even though rows=1 and page=1 return one row; that
        // row is QP-2, the later save, so results come newest first.
        String page = call(URL + "queryCorderPage.json", "contractBillcode", "QP-", "rows", "1", "page", "1");
        assertEquals(2, (int) read(page, "$.total"));
        assertEquals(Arrays.asList("QP-2"), read(page, "$.list[*].contractBillcode"));
    }

    @Test
    void queryCoCorderOrGoodsPageAnswersOneRowPerLine() throws Exception {
        saveWithGoods("OG1", "A", "B");
        // One order with two lines comes back as two rows, each holding one line under
        // coCorderGoodsDomain.
        assertEquals(Arrays.asList("A", "B"), read(call(URL + "queryCoCorderOrGoodsPage.json", "contractBillcode", "OG1"), "$.list[*].coCorderGoodsDomain.goodsNo"));
    }

    @Test
    void updateCorderStateNeedsTheCurrentOldState() throws Exception {
        String corderId = saveWithGoods("ST1");
        assertEquals(false, read(call(URL + "updateCorderState.json", "corderId", corderId, "dataState", "2", "oldDataState", "1"), "$.success"));
        assertEquals(true, read(call(URL + "updateCorderState.json", "corderId", corderId, "dataState", "2", "oldDataState", "0"), "$.success"));
        assertEquals(2, (int) read(call(URL + "getCorder.json", "corderId", corderId), "$.dataState"));
    }

    @Test
    void exportCoCorderImportsOneOrderPerBillAndReplacesItOnReimport() throws Exception {
        // Two lines for bill IMP1, the second without customer fields, and bill IMP2 with no
        // goods.
        String rows = "[{\"contractBillcode\":\"IMP1\",\"custrelCode\":\"C1001\",\"departShortname\":\"华东钢贸\",\"channelName\":\"华东渠道\",\"gmtCreateNew\":\"2024年5月\","
                + "\"coCorderGoodsDomain\":{\"goodsNo\":\"12345678901234567890\",\"goodsNum\":5}},"
                + "{\"contractBillcode\":\"IMP1\",\"gmtCreateNew\":\"2024年5月\",\"coCorderGoodsDomain\":{\"goodsNo\":\"B2\"}},{\"contractBillcode\":\"IMP2\"}]";
        String answer = call(URL + "exportCoCorder.json", "coCorderDomainList", rows);
        // Only IMP2 is sent back, its contractRemark saying the order goods are empty; IMP1 is
        // imported.
        assertEquals(Arrays.asList("订单商品为空,"), read(answer, "$.dataObj[*].contractRemark"));
        // Importing the same rows again must replace IMP1, not duplicate it, so its lines still
        // number two.
        call(URL + "exportCoCorder.json", "coCorderDomainList", rows);
        String lines = call(URL + "queryCoCorderOrGoodsPage.json", "contractBillcode", "IMP1");
        // The 20-digit goods number comes back with a hyphen after its fifteenth digit, while B2
        // is left as it was.
        assertEquals(Arrays.asList("123456789012345-67890", "B2"), read(lines, "$.list[*].coCorderGoodsDomain.goodsNo"));
        // The line that had custrelCode C1001 must carry memberBcode UI0001, and the line without
        // it carries null.
        assertEquals(Arrays.asList("UI0001", null), read(lines, "$.list[*].coCorderGoodsDomain.memberBcode"));
        // gmtCreateNew 2024年5月 (year and month) must become midnight on the first of that month.
        assertEquals("2024-05-01 00:00:00", read(lines, "$.list[0].gmtCreate"));
        // A forced failure with message down must reach the caller and leave the stored lines
        // exactly as they were.
        doReturn(new HtmlJsonReBean("down")).when(coCorderService).saveCorderBatch(anyList());
        assertEquals("down", read(call(URL + "exportCoCorder.json", "coCorderDomainList", rows), "$.msg"));
        assertEquals(lines, call(URL + "queryCoCorderOrGoodsPage.json", "contractBillcode", "IMP1"));
        assertEquals(false, read(call(URL + "exportCoCorder.json", "coCorderDomainList", "[]"), "$.success"));
    }

    @Test
    void coCorderExcelNeedsSignInAndWritesOneRowPerLine() throws Exception {
        // Without a signed-in session the export answers 未登录, which means not signed in.
        assertEquals("未登录", read(call(URL + "coCorderExcel.json"), "$.msg"));
        File file = new File("target/export/HistoryOrderList.xlsx");
        // The old file is removed first so the wait below sees only a newly written one.
        file.delete();
        saveWithGoods("XLS1", "A", "B");
        MockHttpSession session = new MockHttpSession();
        call(post("/web/signIn.json").session(session), "userCode", "U0001");
        assertEquals(true, read(call(post(URL + "coCorderExcel.json").session(session), "contractBillcode", "XLS1"), "$.success"));
        // The test does not expect the file to exist when the answer arrives, so it polls up to
        // 100 times at 100 ms, about ten seconds in all.
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        try (Workbook workbook = WorkbookFactory.create(file)) {
            // getLastRowNum is zero-based, so 2 means three rows, numbered 0 to 2.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void downLoadFileAnswersTheExportedBytes() throws Exception {
        byte[] bytes = "report".getBytes();
        Files.createDirectories(new File("target/export").toPath());
        // The bytes are written straight into the export directory and then fetched by name; a
        // file that is absent answers 404.
        Files.write(new File("target/export/report.xlsx").toPath(), bytes);
        assertArrayEquals(bytes, mockMvc.perform(post(URL + "downLoadFile.json").param("fileName", "report.xlsx")).andReturn().getResponse().getContentAsByteArray());
        assertEquals(404, mockMvc.perform(post(URL + "downLoadFile.json").param("fileName", "none.xlsx")).andReturn().getResponse().getStatus());
    }
}
