package com.tm.huashu18.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tm.huashu18.tools.TextUtils;

/**
 * 搜索关键字高亮
 */
public class KeywordUtil {

    /**
     * Returns the text with every occurrence of keyword in the given colour. A null or empty
     * keyword leaves the text plain; a null text gives an empty string.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || text == null) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            // A new span each time, because setting the same span object again would only move it.
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so overlapping matches are not coloured twice:
            // aa in aaa gives one span, 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}
