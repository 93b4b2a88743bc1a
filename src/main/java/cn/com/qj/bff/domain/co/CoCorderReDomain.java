package cn.com.qj.bff.domain.co;

import java.io.Serializable;

/**
 * Adds no state to CoCorderDomain; it only declares its own serialization version.
 */
public class CoCorderReDomain extends CoCorderDomain implements Serializable {

	private static final long serialVersionUID = -6658089691254082956L;
}
