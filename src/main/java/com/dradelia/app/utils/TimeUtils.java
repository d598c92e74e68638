/*
 * Static helpers around SimpleDateFormat and the system clock, using the default locale and time
 * zone.
 */
package com.dradelia.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static long string2Millis(String time, SimpleDateFormat format) throws ParseException {
        // parse reads from the start and ignores trailing text; unreadable text throws
        // ParseException.
        return format.parse(time).getTime();
    }
}
