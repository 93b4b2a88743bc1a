// Stand-in for the maker's MapUtil, handing on to Spring's CollectionUtils.
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

import org.springframework.util.CollectionUtils;

public class MapUtil {
    public static boolean isEmpty(Map<?, ?> map) {
        return CollectionUtils.isEmpty(map);
    }
}
