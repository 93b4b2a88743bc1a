/*
 * Serializable user-info record with its code, userinfoOcode, channel name, department name and
 * tenant code. Accessors only store and return values, so every field is null until set and no
 * field is derived from another.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoDomainBean implements Serializable {

	private static final long serialVersionUID = 4841962277871723659L;

	/**
	 * Shares its name with UmUserReDomainBean.userinfoCode; nothing here links the two objects.
	 */
	private String userinfoCode;
	private String userinfoOcode;
	private String userinfoChannelname;
	private String departName;
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
