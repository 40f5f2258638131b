/*
 * Restricts what can be typed into a text field to a decimal number with a limited count of
 * fraction digits, within a maximum and minimum, and optionally with a leading minus sign. For
 * each edit, filter splices the incoming characters into the current text and tests the result:
 * first against the signed pattern when signs are allowed, otherwise against the unsigned one. It
 * then parses the matched text and compares it with the bounds. Returning "" rejects the edit,
 * returning source accepts it, and null leaves a deletion untouched. The setters rebuild or switch
 * this state, so they should be called before input starts.
 */
package com.dortevia.application.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe : EditText输入过滤
 */
public class EditInputFilter implements InputFilter {
    /**
     * 正则表达式
     */
    private static final String FORMAT = "^(0|[1-9]\\d*)(\\.\\d{0,%s})?$";
    /**
     * Signed counterpart of FORMAT, anchored at both ends so find() must match the whole string.
     */
    private static final String mFullFORMAT = "^-(0|[1-9]\\d*)(\\.\\d{0,%s})?$";

    /**
     * 源始正则表达式
     */
    private static final Pattern SOURCE_PATTERN = Pattern.compile("[^0-9.]");
    /**
     * Used only in signed mode; it also lets '-' past the character check.
     */
    private static final Pattern SOURCE_PATTERN_SIGN = Pattern.compile("[^0-9.-]");

    /**
     * 成员变量
     */
    private Pattern mPattern;

    /**
     * Read only when isCanInputSign is true; the unsigned text is always checked against mPattern.
     */
    private Pattern mFullPattern;

    /**
     * 最大值默认为int最大值
     */
    private double maxValue = Integer.MAX_VALUE;

    /**
     * 最小值默认为int最小值
     */
    private double minValue = Integer.MIN_VALUE;

    private boolean isCanInputSign = false;

    public EditInputFilter() {
        // 初始化参数
        mPattern = Pattern.compile(String.format(FORMAT, "2"));
        // Both patterns start with two decimal places; setDecimalLength rebuilds the unsigned one
        // always and the signed one in signed mode.
        mFullPattern = Pattern.compile(String.format(mFullFORMAT, "2"));
    }

    /**
     * 设置小数点位数
     *
     * @param decimalLength 小数点位数
     */
    public void setDecimalLength(int decimalLength,Boolean canInputSign) {
        isCanInputSign = canInputSign;
        // Both modes rebuild mPattern, but only signed mode rebuilds mFullPattern. For example,
        // decimalLength 3 gives a pattern that accepts "12.345" and "12." but rejects "12.3456"
        // and "01".
        if (canInputSign){
            mFullPattern = Pattern.compile(String.format(mFullFORMAT, decimalLength));
            mPattern = Pattern.compile(String.format(FORMAT, decimalLength));
        }else {
            mPattern = Pattern.compile(String.format(FORMAT, decimalLength));
        }
    }

    /**
     * 设置最大值
     *
     * @param maxValue 最大值
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置最小值
     *
     * @param minValue 最小值
     */
    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * Only the flag changes here; mFullPattern keeps whatever decimal length it was last built
     * with.
     */
    public void setCanInputSign(Boolean canInputSign){
        this.isCanInputSign = canInputSign;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除等特殊字符,直接返回
        if (TextUtils.isEmpty(source)) {
            // An empty source is a deletion, and returning null keeps the change exactly as the
            // field proposed it.
            return null;
        }

        // 允许在开头输入一个负号
        if (isCanInputSign && source.toString().equals("-") && dstart == 0){
            // A lone "-" typed at position 0 is accepted before any pattern check, because "-" by
            // itself matches neither pattern; a second minus is refused here and then fails the
            // pattern test below.
            if (!dest.toString().contains("-")){
                return source;
            }
        }

        // 验证非法字符
        if (isCanInputSign ? SOURCE_PATTERN_SIGN.matcher(source).find() : SOURCE_PATTERN.matcher(source).find()) {
            return "";
        }
        // 验证输入后的字符是否符合要求
        SpannableStringBuilder builder = new SpannableStringBuilder(dest);
        // builder now holds the text as it would look after the edit; for example, dest "12." with
        // "5" typed at the end gives "12.5".
        builder.replace(dstart, dend, source, start, end);
        Matcher matcher = mPattern.matcher(builder);
        Matcher fullMatcher = mFullPattern.matcher(builder);

        // Negative text such as "-3.5" is handled here; text without a leading minus fails this
        // match and falls through to the unsigned checks.
        if (fullMatcher.find() && isCanInputSign){
            String group = fullMatcher.group();
            Log.d("匹配到的字符串=%s", group);
            // 数值校验
            double sumText = Double.parseDouble(group);
            if (sumText > maxValue) {
                return "";
            }
            // The minimum applies only to negative values, so a positive value below minValue is
            // still accepted.
            if (isCanInputSign && sumText < 0 && sumText < minValue) {
                return "";
            }
        }else if (!matcher.find()) {
            // 不符合要求返回空字符
            Log.w("不匹配的字符串=%s", builder.toString());
            // For example, "1.234" with two decimals allowed, or a leading zero such as "01".
            return "";
        }else {
            String group = matcher.group();
            Log.d("匹配到的字符串=%s", group);

            // 数值校验
            double sumText = Double.parseDouble(group);
            if (sumText > maxValue) {
                return "";
            }
            if (isCanInputSign && sumText < 0 && sumText < minValue) {
                return "";
            }
        }

        // Accepts the typed characters unchanged.
        return source;
    }
}
