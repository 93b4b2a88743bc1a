// Stand-in for the maker's StringUtils: blank checks of any object, handing on to Spring.
package com.yqbsoft.laser.service.tool.util;

import java.util.Objects;

public class StringUtils {
    public static boolean isBlank(Object object) {
        return null == object || !org.springframework.util.StringUtils.hasText(object.toString());
    }

    public static boolean isNotBlank(Object object) {
        return !isBlank(object);
    }

    public static boolean equals(String one, String other) {
        return Objects.equals(one, other);
    }
}
