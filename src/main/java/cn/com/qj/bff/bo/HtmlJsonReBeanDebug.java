/*
 * Extends the HtmlJsonReBean response bean with one debug message string, held behind a plain
 * getter and setter.
 */
package cn.com.qj.bff.bo;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

public class HtmlJsonReBeanDebug extends HtmlJsonReBean {
    private String debugMsg;

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }
}
