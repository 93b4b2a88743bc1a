/*
 * Serializable data holder for one goods line: codes linking it to a contract bill, member and
 * tenant, free-text spec slots, and quantities and money kept as BigDecimal. Every accessor reads
 * or overwrites one field directly and nothing is computed, so fields start null and no total is
 * derived from price and quantity here.
 */
package cn.com.qj.bff.domain.co;

import java.io.Serializable;
import java.math.BigDecimal;

public class CoCorderGoodsDomain implements Serializable {

	/**
	 * Fixed serialization version; a different value makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -8120766628209597685L;

	/**
	 * Same name as the field in CoCorderDomain, but no code here checks that a line's value
	 * matches its order's.
	 */
	private String contractBillcode;
	private String contractGoodsCode;
	/**
	 * Amounts are BigDecimal, so equals also compares scale (1.0 and 1.00 differ); use compareTo
	 * for a numeric comparison.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsNum;
	private String memberBcode;
	private String tenantCode;
	private String goodsNo;
	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six separate slots; setting one never touches the
	 * others.
	 */
	private String goodsSpec;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	private String goodsRemark;
	private BigDecimal contractGoodsPrice;
	/**
	 * Stored as given, not computed: a price of 2.50 and a goodsNum of 4 do not set this to 10.00
	 * unless a caller does so.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	/**
	 * Like the other BigDecimal fields, null until set, so callers doing arithmetic must handle
	 * null first.
	 */
	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}
}
