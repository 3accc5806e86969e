package tai.mengzhu.circle.util;

import org.joda.time.LocalDate;

/**
 * Dates written in Chinese: digits as numerals, the weekday as 星期一 … 星期日.
 */
public class ChineseDateUtil {

    private static final char[] NUMERALS = {'〇', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * Each digit as its Chinese numeral (0 〇, 1 一 … 9 九); other characters are kept.
     */
    public static String getDateInfo(String date) {
        StringBuilder info = new StringBuilder();
        for (char c : date.toCharArray()) {
            info.append(c >= '0' && c <= '9' ? NUMERALS[c - '0'] : c);
        }
        return info.toString();
    }

    public static String getDayInfo(LocalDate date) {
        return WEEKDAYS[date.getDayOfWeek() - 1];
    }
}
