/*
 * Serializable goods line of an auction enrollment, with its SKU and goods codes, name, quantity,
 * preferred price and one spec slot. EqAuctionGoodsServiceRepository saves these in batches, pages
 * through them, and deletes them by auctionGoodsCode.
 */
package cn.com.qj.bff.domain.eq;

import java.io.Serializable;
import java.math.BigDecimal;

public class EqAuctionGoodsDomain implements Serializable {

	private static final long serialVersionUID = -5571714048739666326L;

	/**
	 * The code deleteAuctionGoods takes in its list, so it identifies one line for removal.
	 */
	private String auctionGoodsCode;
	/**
	 * Points back to the owning enrollment; saveAuctionGoods sends an enrollment code beside the
	 * list without rewriting this field.
	 */
	private String auctionEnrollCode;
	/**
	 * skuCode, goodsCode, goodsName, goodsNum, pricesetPrefprice and tenantCode share names and
	 * types with RsSkuReDomain.
	 */
	private String skuCode;
	private String goodsCode;
	private String goodsName;
	private BigDecimal goodsNum;
	private BigDecimal pricesetPrefprice;
	private String goodsSpec1;
	private String tenantCode;

	public String getAuctionGoodsCode() {
		return auctionGoodsCode;
	}

	public void setAuctionGoodsCode(String auctionGoodsCode) {
		this.auctionGoodsCode = auctionGoodsCode;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
