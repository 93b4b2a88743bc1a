/*
 * Serializable data holder for one order-like record: identifiers, tenant and channel codes, a
 * numeric data state, creation time, and goods lines kept both as a single CoCorderGoodsDomain and
 * as a list. It has no logic; every getter returns the field as stored and every setter overwrites
 * it, so all fields start null.
 */
package cn.com.qj.bff.domain.co;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CoCorderDomain implements Serializable {

	/**
	 * Fixed serialization version; changing it makes streams written under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3115845215493586267L;

	private Integer corderId;
	private String contractBillcode;
	private String contractRemark;
	private String custrelCode;
	private String departShortname;
	private String channelName;
	private String memberBcode;
	private String channelCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so an unset state reads as null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * Kept apart from gmtCreate as a String; neither setter updates the other, so the two can
	 * disagree.
	 */
	private String gmtCreateNew;
	/**
	 * The single goods entry and the list below are independent fields; setting one does not add
	 * to or clear the other.
	 */
	private CoCorderGoodsDomain coCorderGoodsDomain;
	private List<CoCorderGoodsDomain> coCorderGoodsDomainList;

	public Integer getCorderId() {
		return corderId;
	}

	public void setCorderId(Integer corderId) {
		this.corderId = corderId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreateNew() {
		return gmtCreateNew;
	}

	public void setGmtCreateNew(String gmtCreateNew) {
		this.gmtCreateNew = gmtCreateNew;
	}

	public CoCorderGoodsDomain getCoCorderGoodsDomain() {
		return coCorderGoodsDomain;
	}

	public void setCoCorderGoodsDomain(CoCorderGoodsDomain coCorderGoodsDomain) {
		this.coCorderGoodsDomain = coCorderGoodsDomain;
	}

	public List<CoCorderGoodsDomain> getCoCorderGoodsDomainList() {
		return coCorderGoodsDomainList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list are seen through
	 * this object.
	 */
	public void setCoCorderGoodsDomainList(List<CoCorderGoodsDomain> coCorderGoodsDomainList) {
		this.coCorderGoodsDomainList = coCorderGoodsDomainList;
	}
}
