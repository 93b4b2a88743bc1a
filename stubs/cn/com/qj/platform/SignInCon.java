// Stand-in for the platform's sign-in: a request with a userCode signs that user in, with no password.
package cn.com.qj.platform;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SignInCon {
    @RequestMapping("/web/signIn.json")
    public HtmlJsonReBean signIn(HttpServletRequest request, String userCode) {
        if (StringUtils.isBlank(userCode)) {
            return new HtmlJsonReBean("userCode is empty");
        }
        UserSession userSession = new UserSession();
        userSession.setUserCode(userCode);
        request.getSession().setAttribute(UserSession.class.getName(), userSession);
        return new HtmlJsonReBean(userSession);
    }
}
