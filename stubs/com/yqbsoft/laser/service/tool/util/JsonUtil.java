// Stand-in for the maker's JsonUtil: one Jackson mapper for each inclusion rule; text it cannot read gives null.
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final JsonUtil NORMAL_BINDER = new JsonUtil(JsonInclude.Include.ALWAYS);
    private static final JsonUtil NON_DEFAULT_BINDER = new JsonUtil(JsonInclude.Include.NON_DEFAULT);
    private static final JsonUtil NON_NULL_BINDER = new JsonUtil(JsonInclude.Include.NON_NULL);
    private static final JsonUtil NON_EMPTY_BINDER = new JsonUtil(JsonInclude.Include.NON_EMPTY);

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .setDateFormat(new SimpleDateFormat(DATE_PATTERN));
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL_BINDER;
    }

    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT_BINDER;
    }

    public static JsonUtil buildNonNullBinder() {
        return NON_NULL_BINDER;
    }

    public static JsonUtil buildNonEmptyBinder() {
        return NON_EMPTY_BINDER;
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (Exception e) {
            return null;
        }
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructMapType(LinkedHashMap.class, keyClass, valueClass));
        } catch (Exception e) {
            return null;
        }
    }
}
