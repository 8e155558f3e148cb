/*
 * Formats the current time with the given SimpleDateFormat pattern and default locale.
 */
package com.garbeto.onlineapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatDate {

    public static String getNowString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
