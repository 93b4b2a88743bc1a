/*
 * Serializable user record holding user code, name, userinfo code and tenant code, each read and
 * written directly with no checks.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserReDomainBean implements Serializable {

	private static final long serialVersionUID = -3353883069603171385L;

	private String userCode;
	private String userName;
	/**
	 * Same name as the key field of UmUserinfoDomainBean; this class does not load or check that
	 * record.
	 */
	private String userinfoCode;
	private String tenantCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
