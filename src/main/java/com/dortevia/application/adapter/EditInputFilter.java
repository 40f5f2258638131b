/*
 * InputFilter for numeric fields. It first rejects input containing characters other than digits,
 * a dot and (in sign mode) a minus. It then builds the text the edit would produce and matches it
 * against patterns that bound the decimal places, and it checks the parsed value against maxValue
 * and minValue. Returning "" blocks the edit, while returning source or null lets it through
 * unchanged.
 */
package com.dortevia.application.adapter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    private static final Pattern SOURCE_PATTERN = Pattern.compile("[^0-9.]");
    private static final Pattern SOURCE_PATTERN_SIGN = Pattern.compile("[^0-9.-]");
    /**
     * Integer part is 0 or has no leading zero, followed by an optional dot and up to N decimals;
     * with N=2, "0.5" and "12." match, but "012" and "1.234" do not.
     */
    private static final String FORMAT = "^(0|[1-9]\\d*)(\\.\\d{0,%s})?$";
    private static final String mFullFORMAT = "^-(0|[1-9]\\d*)(\\.\\d{0,%s})?$";
    private Pattern mPattern = Pattern.compile(String.format(FORMAT, "2"));
    private Pattern mFullPattern = Pattern.compile(String.format(mFullFORMAT, "2"));

    /**
     * With no setters called, the bounds are the int range held as doubles.
     */
    private double maxValue = Integer.MAX_VALUE;
    private double minValue = Integer.MIN_VALUE;

    private boolean isCanInputSign = false;

    /**
     * The unsigned pattern is always rebuilt; the signed pattern is rebuilt only in sign mode
     * and otherwise keeps its old decimal length.
     */
    public void setDecimalLength(int length, Boolean canInputSign) {
        isCanInputSign = canInputSign;
        if(isCanInputSign) {
            mFullPattern = Pattern.compile(String.format(mFullFORMAT, length));
        }
        mPattern = Pattern.compile(String.format(FORMAT, length));
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setCanInputSign(Boolean canInputSign) {
        isCanInputSign = canInputSign;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Deletions arrive with an empty source and are always accepted.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        // A lone "-" typed at the start is accepted without the pattern checks, since "-" alone
        // matches neither pattern.
        if (isCanInputSign && source.toString().equals("-") && dstart == 0 && !dest.toString().contains("-")) {
            // 允许在开头输入负号
        } else {
            if (isCanInputSign) {
                Matcher matcher_sign = SOURCE_PATTERN_SIGN.matcher(source);
                if (matcher_sign.find()) {
                    return "";
                }
            } else {
                Matcher matcher_sign = SOURCE_PATTERN.matcher(source);
                if (matcher_sign.find()) {
                    return "";
                }
            }

            SpannableStringBuilder sb = new SpannableStringBuilder(dest);
            // sb holds the field's text as it would be after this edit, so the checks apply to the
            // whole number and not just the typed characters.
            sb.replace(dstart, dend, source, start, end);
            Matcher matcher_digit = mPattern.matcher(sb);
            Matcher matcher_full_digit = mFullPattern.matcher(sb);
            String matchStr;
            double numberValue;
            // The signed pattern must match the whole text from its start;
            // non-negative text falls through to the unsigned pattern.
            if (matcher_full_digit.find() && isCanInputSign) {
                matchStr = matcher_full_digit.group();
                Log.d("匹配到的字符串=%s", matchStr);
                numberValue = Double.parseDouble(matchStr);
                // 输入的数字不在范围内
                if (numberValue > maxValue) {
                    return "";
                } else if (isCanInputSign && numberValue < 0 && numberValue < minValue) {
                    return "";
                }

            } else if (matcher_digit.find()) {
                matchStr = matcher_digit.group();
                Log.d("匹配到的字符串=%s", matchStr);
                numberValue = Double.parseDouble(matchStr);
                // 输入的数字不在范围内
                if (numberValue > maxValue) {
                    return "";
                } else if (isCanInputSign && numberValue < 0 && numberValue < minValue) {
                    return "";
                }

            } else {
                // Text that fits neither pattern, such as a third decimal when the length is 2, is
                // blocked.
                Log.w("不匹配的字符串=%s", sb.toString());
                return "";
            }
        }
        return source;
    }
}
