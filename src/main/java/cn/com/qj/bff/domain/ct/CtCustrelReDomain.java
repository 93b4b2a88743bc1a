/*
 * Serializable class with no fields, so instances carry no data.
 */
package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

public class CtCustrelReDomain implements Serializable {

	private static final long serialVersionUID = 4691710139069980564L;
}
