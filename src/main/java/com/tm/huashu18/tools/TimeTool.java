/*
 * Converts between date text, Date objects and epoch milliseconds using SimpleDateFormat patterns,
 * in the default locale and time zone. formatString expects its input in "yyyy-MM-dd HH:mm:ss" and
 * rewrites it in another pattern.
 */
package com.tm.huashu18.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTool {
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                formatType);
        Date date = null;
        try {
            // On a parse failure the exception is printed and null is returned.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatString(String timeString,String style){

        Date date = TimeTool.stringToDate(timeString, "yyyy-MM-dd HH:mm:ss");
        if(date!=null){
            SimpleDateFormat format = new SimpleDateFormat(style);
            return format.format(date);
        }

        // Text that does not parse gives "" instead of null.
        return "";

    }

    public static String formatString(String timeString){

        // The default pattern drops the seconds field.
        return formatString(timeString,"yyyy-MM-dd HH:mm");
    }


    public static String formatLong(long timeLong,String style){
        SimpleDateFormat format = new SimpleDateFormat(style);
        // The value is read as milliseconds since the epoch.
        Date date = new Date(timeLong);
        return format.format(date);
    }

    public static String formatLong(long timeLong){
        return formatLong(timeLong,"yyyy-MM-dd HH:mm");
    }
}
