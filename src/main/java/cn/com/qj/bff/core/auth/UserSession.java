/*
 * Serializable per-user session holder with one user code; SpringmvnNewController reads it from
 * the HTTP session under this class's fully qualified name.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

public class UserSession implements Serializable {

	private static final long serialVersionUID = 4128796610357862091L;

	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
