/*
 * Null-tolerant string checks: a test for digits only, an emptiness test that also treats the
 * literal text "null" as empty, and a fallback getter built on that test.
 */
package com.tm.huashu18.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils{
    /**
     * 判断字符串是否全由阿拉伯数字0-9组成，不包括小数点
     */
    public static boolean isNumeric(String str){
        // Must match the whole string, so "" and "12.5" give false and "007" gives true.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }


    /**判断是否为空*/
    public static boolean isEmpty(String str){
        // Trims first, so "   " counts as empty, and so does "null".
        return (str == null || str.equals("null") || android.text.TextUtils.isEmpty(str.trim()) );
    }

    /**判断是否为空*/
    public static boolean isEmpty(CharSequence str){
        // There is no trimming here, so " " does not count as empty.
        return (str == null || str.equals("null") || android.text.TextUtils.isEmpty(str) );
    }

    /**
     * 如果目标值为null或空或”“，返回默认值，否则返回目标值
     * */
    public static String getText(String targetStr, String defaultStr){
        // For example, getText("null", "-") returns "-".
        if(isEmpty(targetStr))
            return defaultStr;
        else
            return targetStr;
    }



}
