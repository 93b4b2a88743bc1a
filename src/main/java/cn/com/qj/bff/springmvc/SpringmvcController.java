/*
 * Base controller that supplies a logger, tenant and channel codes from the bff.tenantCode and
 * bff.channelCode properties, and a helper that flattens request parameters into a map.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvcController {
    /**
     * Named after the runtime subclass, since getClass() is resolved on the instance.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${bff.tenantCode}")
    private String tenantCode;

    @Value("${bff.channelCode}")
    private String channelCode;

    protected abstract String getContext();

    /**
     * The request is not consulted; every call returns the injected property, as does
     * getChannelCode.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return tenantCode;
    }

    protected String getChannelCode(HttpServletRequest request) {
        return channelCode;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        for (String name : request.getParameterMap().keySet()) {
            // getParameter returns only the first value, so ?a=1&a=2 yields a mapped to "1".
            param.put(name, request.getParameter(name));
        }
        return param;
    }
}
