/*
 * Serializable SKU record returned by RsSkuService, both as a single lookup result and as the
 * element type of a paged query. Accessors only store and return fields, so each starts null and
 * none is derived from another.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuReDomain implements Serializable {

	private static final long serialVersionUID = -1684122842028508382L;

	/**
	 * Matches the skuCode field of EqAuctionGoodsDomain by name and type; nothing here links the
	 * two.
	 */
	private String skuCode;
	private String skuName;
	private String goodsCode;
	private String goodsName;
	/**
	 * BigDecimal quantity and price; equals is scale-sensitive, so compare values with compareTo.
	 */
	private BigDecimal goodsNum;
	private BigDecimal pricesetPrefprice;
	private String tenantCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
