/*
 * Exercises the auction enrollment endpoints under /web/eq/eqAuctionEnroll/ through the mock
 * client. The tests create a quote with goods lines, read and page it, change its fields, state
 * and lines, and run the SKU and buyer lookups. create posts a quote with the two lines in
 * TWO_LINES and returns its auctionEnrollCode; goods reads a quote's lines page and renders the
 * value at a JsonPath as text.
 */
package cn.com.qj.bff.controller.eq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.com.qj.bff.controller.JobTest;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class EqAuctionEnrollConTest extends JobTest {
    private static final String URL = "/web/eq/eqAuctionEnroll/";
    /**
     * Lines given by SKU only: SKU001 with 10 units at price 3800, and SKU002 with 5 units and no
     * price.
     */
    private static final String TWO_LINES = "\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU001\",\"goodsNum\":10,\"pricesetPrefprice\":3800},{\"skuCode\":\"SKU002\",\"goodsNum\":5}]";

    private String create(String memberBcode) throws Exception {
        return read(call(URL + "createEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"memberBcode\":\"" + memberBcode + "\"," + TWO_LINES + "}"), "$.dataObj");
    }

    /**
     * String.valueOf turns a JsonPath list into JSON text such as ["SKU003"] and a number into its
     * digits, so the assertions compare strings.
     */
    private String goods(String auctionEnrollCode, String path) throws Exception {
        return String.valueOf((Object) read(call(URL + "queryEqAuctionGoodsPage.json", "auctionEnrollCode", auctionEnrollCode), path));
    }

    @Test
    void createEqAuctionEnrollCompletesLinesFromTheirSkusAndReadAnswersThem() throws Exception {
        String answer = call(URL + "createEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"memberBcode\":\"UI0001\"," + TWO_LINES + "}");
        assertNull(read(answer, "$.debugMsg"));
        String quote = call(URL + "readEqAuctionEnroll.json", "auctionEnrollCode", read(answer, "$.dataObj"));
        assertEquals("UI0001", read(quote, "$.dataObj.memberBcode"));
        // Lines sent with SKU codes only must come back with goods code, name and spec filled in,
        // while count and price stay as sent, with a null price on the second line.
        assertEquals(Arrays.asList("G001", "G002"), read(quote, "$.dataObj.eqAuctionGoodsDomainList[*].goodsCode"));
        assertEquals(Arrays.asList("螺纹钢", "热轧卷板"), read(quote, "$.dataObj.eqAuctionGoodsDomainList[*].goodsName"));
        assertEquals("螺纹钢 HRB400 Φ12", read(quote, "$.dataObj.eqAuctionGoodsDomainList[0].goodsSpec1"));
        assertEquals(Arrays.asList(10, 5), read(quote, "$.dataObj.eqAuctionGoodsDomainList[*].goodsNum"));
        assertEquals(Arrays.asList(3800, null), read(quote, "$.dataObj.eqAuctionGoodsDomainList[*].pricesetPrefprice"));
    }

    @Test
    void createEqAuctionEnrollRefusesBlankAndUnknownSkusAndSavesNothing() throws Exception {
        // The count is taken first so the last assertion shows that neither refused create saved a
        // quote.
        int total = read(call(URL + "queryEqAuctionEnrollPage.json"), "$.total");
        // A blank skuCode and an unknown one each stop the create with a message of its own.
        assertEquals("skuCode is empty", read(call(URL + "createEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"\"}]}"), "$.msg"));
        assertEquals("sku of skuCode(NONE) is not exists", read(call(URL + "createEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"NONE\"}]}"), "$.msg"));
        assertEquals(total, (int) read(call(URL + "queryEqAuctionEnrollPage.json"), "$.total"));
    }

    @Test
    void queryEqAuctionEnrollPageAnswersNewestFirstAndFiltersByDay() throws Exception {
        create("QP1");
        String newest = create("QP2");
        // QP2 was created last, so it must head today's page; the past day 2020-01-01 matches
        // nothing.
        assertEquals(newest, read(call(URL + "queryEqAuctionEnrollPage.json", "gmtCreateDay", LocalDate.now().toString()), "$.list[0].auctionEnrollCode"));
        assertEquals(0, (int) read(call(URL + "queryEqAuctionEnrollPage.json", "gmtCreateDay", "2020-01-01"), "$.total"));
    }

    @Test
    void queryEqAuctionGoodsPageAnswersTheLinesOfTheQuote() throws Exception {
        assertEquals("2", goods(create("GP1"), "$.total"));
        // A blank code must answer no lines, not every line.
        assertEquals("0", goods("", "$.total"));
    }

    @Test
    void updateEqAuctionEnrollReplacesFieldsAndLines() throws Exception {
        String code = create("UP1");
        // The update names only SKU003, so afterwards the quote holds that single line; an update
        // without auctionEnrollCode is refused with a message naming the missing field.
        call(URL + "updateEqAuctionEnroll.json", "eqAuctionEnrollStr", "{\"auctionEnrollCode\":\"" + code + "\",\"memberBcode\":\"UP2\",\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU003\"}]}");
        assertEquals("UP2", read(call(URL + "readEqAuctionEnroll.json", "auctionEnrollCode", code), "$.dataObj.memberBcode"));
        assertEquals("[\"SKU003\"]", goods(code, "$.list[*].skuCode"));
        assertEquals("param eqAuctionEnrollStr.auctionEnrollCode is required but is null", read(call(URL + "updateEqAuctionEnroll.json", "eqAuctionEnrollStr", "{}"), "$.msg"));
    }

    @Test
    void updateEqAuctionEnrollStateNeedsTheCurrentOldState() throws Exception {
        String code = create("ST1");
        // The state changes only when oldDataState matches the current state 0; with 1 the call
        // fails.
        assertEquals(false, read(call(URL + "updateEqAuctionEnrollState.json", "auctionEnrollCode", code, "oldDataState", "1", "newDataState", "2"), "$.success"));
        assertEquals(true, read(call(URL + "updateEqAuctionEnrollState.json", "auctionEnrollCode", code, "oldDataState", "0", "newDataState", "2"), "$.success"));
        assertEquals(2, (int) read(call(URL + "readEqAuctionEnroll.json", "auctionEnrollCode", code), "$.dataObj.dataState"));
    }

    @Test
    void addEqAuctionGoodsAddsCompletedLines() throws Exception {
        String code = create("ADD1");
        // Adding SKU003 keeps the two lines from create, which gives G001, G002 and G003.
        call(URL + "addEqAuctionGoods.json", "eqAuctionEnrollStr", "{\"auctionEnrollCode\":\"" + code + "\",\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU003\",\"goodsNum\":1}]}");
        assertEquals("[\"G001\",\"G002\",\"G003\"]", goods(code, "$.list[*].goodsCode"));
    }

    @Test
    void deleteEqAuctionGoodsDeletesTheNamedLines() throws Exception {
        String code = create("DEL1");
        List<String> lines = read(call(URL + "queryEqAuctionGoodsPage.json", "auctionEnrollCode", code), "$.list[*].auctionGoodsCode");
        // Deleting the first line's code leaves only the second; a call that names no line fails.
        call(URL + "deleteEqAuctionGoods.json", "auctionGoodsCodes", lines.get(0));
        assertEquals("[\"" + lines.get(1) + "\"]", goods(code, "$.list[*].auctionGoodsCode"));
        assertEquals(false, read(call(URL + "deleteEqAuctionGoods.json"), "$.success"));
    }

    @Test
    void updateEqAuctionGoodsUpdatesTheNamedLine() throws Exception {
        String code = create("UPG1");
        String line = goods(code, "$.list[0].auctionGoodsCode");
        // Only the first line's goodsNum changes, from 10 to 7; the second stays at 5.
        call(URL + "updateEqAuctionGoods.json", "auctionGoodsCode", line, "goodsNum", "7");
        assertEquals("[7,5]", goods(code, "$.list[*].goodsNum"));
    }

    @Test
    void querySkuPageFiltersTheSeededSkus() throws Exception {
        assertEquals(3, (int) read(call(URL + "querySkuPage.json"), "$.total"));
        assertEquals(Arrays.asList("SKU002"), read(call(URL + "querySkuPage.json", "goodsName", "热轧卷板"), "$.list[*].skuCode"));
    }

    @Test
    void queryBuyersPagesTheSeededUsers() throws Exception {
        // With one row per page, page 2 holds the second of the two buyers, U0002.
        String page = call(URL + "queryBuyers.json", "rows", "1", "page", "2");
        assertEquals(2, (int) read(page, "$.total"));
        assertEquals(Arrays.asList("U0002"), read(page, "$.list[*].userCode"));
    }
}
