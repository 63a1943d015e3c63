/*
 * An InputFilter for money fields that rebuilds the text as it would look after the edit and
 * accepts or rejects that whole result against one pattern.
 */
package com.selvevan.clientForLease.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入: 只能是数字和一个小数点, 小数点前须有整数, 最多两位小数, 整数部分不以 0 开头(如 "00", "01"),
 * 整数最多 7 位 (换算成分后仍在 int 范围内).
 */
public class CashierInputFilter implements InputFilter {

    /**
     * The outer optional group also matches the empty string, so the field can always be cleared.
     */
    private static final Pattern MONEY = Pattern.compile("((0|[1-9]\\d{0,6})(\\.\\d{0,2})?)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: typing "5" after "12.34" gives "12.345", which has three decimals and is
        // dropped. Deleting the "1" of "1.5" gives ".5", which lacks the integer part and is also
        // rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        // 不合规: 新输入丢弃, 删除则保留原字符
        return end > start ? "" : dest.subSequence(dstart, dend);
    }
}
