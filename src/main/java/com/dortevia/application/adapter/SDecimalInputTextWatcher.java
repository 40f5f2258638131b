package com.dortevia.application.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a signed decimal input well formed while typing: a minus only in front, at most one
 * decimal point, and "0" put before a leading point.
 */
public class SDecimalInputTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        // 负号只能在最前面
        int minus = text.lastIndexOf('-');
        // A minus at index 0 is allowed. Any later minus is removed, so "-1-" becomes "-1".
        if (minus > 0) {
            // Editing here calls afterTextChanged again with the new text. Each pass fixes one
            // thing and returns, and the next pass fixes the next.
            s.delete(minus, minus + 1);
            return;
        }
        // 只保留第一个小数点
        int firstDot = text.indexOf('.');
        // Removes the last dot, which is the extra one just typed.
        if (firstDot >= 0 && text.lastIndexOf('.') != firstDot) {
            int lastDot = text.lastIndexOf('.');
            s.delete(lastDot, lastDot + 1);
            return;
        }
        // ".5" -> "0.5", "-.5" -> "-0.5"
        if (text.startsWith(".") || text.startsWith("-.")) {
            // firstDot is 0 or 1 here. The re-run after the insert sees "0." or "-0." and changes
            // nothing more.
            s.insert(firstDot, "0");
        }
    }
}
