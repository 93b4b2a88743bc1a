/*
 * Pages user records by passing the caller's filter map to the platform query codes
 * um.userinfo.queryUserinfoPage and um.user.queryUserPage through the inherited query method, with
 * rows read as user-info or user beans.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.BaseService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class UserService extends BaseService {
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> param) {
        return query("um.userinfo.queryUserinfoPage", param, UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> param) {
        return query("um.user.queryUserPage", param, UmUserReDomainBean.class);
    }
}
