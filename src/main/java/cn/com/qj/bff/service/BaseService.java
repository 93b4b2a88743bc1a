/*
 * Base for API-calling services: beans become maps via JSON, ApiRouter is invoked with an api
 * code, and its JSON reply is read into the requested type.
 */
package cn.com.qj.bff.service;

import cn.com.qj.platform.ApiRouter;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseService {
    @Autowired
    private ApiRouter apiRouter;

    protected Map<String, Object> toMap(Object domain) {
        // Round-trips the bean through JSON to get a String-keyed map.
        return JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(domain), String.class, Object.class);
    }

    protected <T> T send(String apiCode, Map<String, Object> param, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(apiRouter.invoke(apiCode, param), clazz);
    }

    protected <T> SupQueryResult<T> query(String apiCode, Map<String, Object> param, Class<T> clazz) {
        // Read as the raw SupQueryResult class, so list items arrive without the element type; the
        // next line writes them back to JSON and reads them again as clazz.
        SupQueryResult<T> result = send(apiCode, param, SupQueryResult.class);
        result.setList(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(result.getList()), clazz));
        return result;
    }
}
