/*
 * Serializable class with no fields; instances carry no data of their own.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

public class RebMemjobListReDomain implements Serializable {

	private static final long serialVersionUID = 8642132123860565522L;
}
