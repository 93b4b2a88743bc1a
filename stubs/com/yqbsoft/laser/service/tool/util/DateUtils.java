// Stand-in for the maker's DateUtils: dates to and from text by a pattern.
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }

    public static String getDateString(Date date, String pattern) {
        return null == date ? null : new SimpleDateFormat(pattern).format(date);
    }
}
