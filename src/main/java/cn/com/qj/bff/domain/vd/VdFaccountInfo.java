/*
 * Serializable class with no fields beyond its serial version id.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 8217139250659242455L;
}
