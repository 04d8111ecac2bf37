/*
 * Converts between ints, strings and dates; the parse methods trim first and throw
 * NumberFormatException on non-numeric text.
 */
package cn.calrolio.yjapplication.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类型转换
 */
public class TransformationtUtil {

    //数字转字符串
    public String TransformationString(int i) {
        return String.valueOf(i);
    }

    //字符串转数字
    public int Transformationint(String s) {
        return Integer.parseInt(s.trim());
    }

    //秒数转日期 yyyy-MM-dd
    public String Transformationtime(String seconds) {
        // Seconds are scaled to milliseconds, and the date is formatted in the device's default
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }
}
