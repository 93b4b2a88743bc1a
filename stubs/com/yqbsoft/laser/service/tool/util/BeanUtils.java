// Stand-in for the maker's BeanUtils: copies the source's non-null properties, handing on to Spring's BeanWrapper.
package com.yqbsoft.laser.service.tool.util;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class BeanUtils {
    public static void copyAllPropertysNotNull(Object target, Object source) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor descriptor : from.getPropertyDescriptors()) {
            String name = descriptor.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (null != value && to.isWritableProperty(name)) {
                to.setPropertyValue(name, value);
            }
        }
    }
}
