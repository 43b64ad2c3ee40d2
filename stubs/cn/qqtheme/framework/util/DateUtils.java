// Stand-in for AndroidPicker's DateUtils in this project.
package cn.qqtheme.framework.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Reads a date-time or a plain date; null when the text is neither. */
    public static Date parseDate(String text) {
        if (text == null) return null;
        for (String pattern : PATTERNS) {
            ParsePosition pos = new ParsePosition(0);
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text, pos);
            if (date != null && pos.getIndex() == text.length()) return date;
        }
        return null;
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
