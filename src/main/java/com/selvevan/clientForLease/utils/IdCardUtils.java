/*
 * Validates 18-character ID numbers in three stages: the character shape, the eight-digit birth
 * date in positions 6 to 13, and the weighted check character. Each stage returns false early, so
 * each later stage can rely on the earlier ones having passed.
 */
package com.selvevan.clientForLease.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 居民身份证号校验 (18 位, GB 11643: 出生日期 + ISO 7064 MOD 11-2 校验码).
 */
public class IdCardUtils {

    /**
     * WEIGHTS[i] multiplies digit i of the first 17, and CHECK_CODES is indexed by the weighted
     * sum mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        // Passing this regex guarantees that the parseInt calls in validateBirth get plain digits.
        // A lowercase x is allowed here and compared as uppercase later.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        if (!validateBirth(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        return CHECK_CODES[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }

    // yyyyMMdd: 真实存在的日期, 1900 年以后且不晚于今天
    private static boolean validateBirth(String birth) {
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar calendar = new GregorianCalendar();
        // In non-lenient mode getTime throws for impossible dates such as month 13 or day 30 of
        // month 2, and the catch below turns that into false.
        calendar.setLenient(false);
        calendar.clear();
        calendar.set(year, month - 1, day);
        try {
            return year >= 1900 && !calendar.getTime().after(new Date());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
