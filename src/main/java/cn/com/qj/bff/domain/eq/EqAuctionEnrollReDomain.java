/*
 * Serializable auction enrollment record: enrollment code, member, tenant and channel codes,
 * state, creation time and its goods lines. EqAuctionEnrollServiceRepository sends it whole
 * through BaseService.toMap for save and update, and reads it back from the get and paged query
 * calls.
 */
package cn.com.qj.bff.domain.eq;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EqAuctionEnrollReDomain implements Serializable {

	private static final long serialVersionUID = -7291789916975357784L;

	/**
	 * With tenantCode, this is the key the repository uses to fetch an enrollment or change its
	 * state.
	 */
	private String auctionEnrollCode;
	private String memberBcode;
	private Integer dataState;
	private Date gmtCreate;
	private String tenantCode;
	private String channelCode;
	/**
	 * Each goods item carries its own auctionEnrollCode; nothing here keeps it equal to this
	 * record's code.
	 */
	private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
		return eqAuctionGoodsDomainList;
	}

	public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
		this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
	}
}
