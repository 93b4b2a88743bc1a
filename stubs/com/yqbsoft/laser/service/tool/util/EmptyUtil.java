// Stand-in for the maker's EmptyUtil, handing on to Spring's ObjectUtils.
package com.yqbsoft.laser.service.tool.util;

import org.springframework.util.ObjectUtils;

public class EmptyUtil {
    public static boolean isEmpty(Object object) {
        return ObjectUtils.isEmpty(object);
    }
}
