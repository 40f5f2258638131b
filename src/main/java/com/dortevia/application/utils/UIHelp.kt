/*
 * Formatting and view helpers: they map model codes to display names, scale energy and power
 * readings to W, kW or MW with at most two decimals, round numbers to a digit count chosen from a
 * multiplier, check decimal text, hide the soft keyboard, and scale bitmaps. None of the methods
 * keeps state.
 */
package com.dortevia.application.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

class UIHelp {

    fun getModelTypeForOld(model: String): String {
        // Checks run in order and the first match wins, so "PMN-ENS2-DF" is caught by its exact
        // check before the general "PMN" prefix. Unknown models fall back to "NetZero".
        if (model.startsWith("PNZ") || model.startsWith(
                "PNZ"
            ) || model.startsWith("PO1")
        ) {
            return "NetZero"
        } else if (model.startsWith("PMS")) {
            return "MEMS"
        } else if (model == "PMN-ENS2-DF") {
            return "Mini_Yellow"
        } else if (model.startsWith("PMN")) {
            return "Mini"
        } else if (model == "PES-AAS1-KS") {
            return "EMSWithMini_ORMini2_5"
        }
        return "NetZero"
    }

    fun parseWh(pw: Number): String {
        // Values from -999 to 999 keep their own text, so 12.7 gives "12.7 Wh". Values above
        // 999999 are divided by 1,000,000, and everything else, including values below -999, by
        // 1000, after the fraction is truncated. For example, 1234567 gives "1.23 MWh", 1500 gives
        // "1.5 kWh" and -5000 gives "-5 kWh".
        if (pw.toLong() <= 999L && pw.toLong() >= -999L) {
            return "$pw Wh"
        } else if (pw.toLong() > 999999) {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000000) + " MWh"
        } else {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000) + " kWh"
        }
    }

    fun parseWh(pw: String): String {
        // Empty text gives "0 Wh". Otherwise the same thresholds apply, and text that is not an
        // integer throws NumberFormatException from toLong.
        if(pw.length == 0){
            return "0 Wh"
        }
        if (pw.toLong() <= 999L && pw.toLong() >= -999L) {
            return "$pw Wh"
        } else if (pw.toLong() > 999999) {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000000) + " MWh"
        } else {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000) + " kWh"
        }
    }

    /**
     * 带W的单位
     */
    fun parseW(pw: Number): String {
        if (pw.toLong() <= 999L && pw.toLong() >= -999L) {
            return "$pw W"
        } else if (pw.toLong() > 999999) {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000000) + " MW"
        } else {
            return getNoMoreThanTwoDigits(pw.toLong().toDouble() / 1000) + " kW"
        }
    }

    private fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.##")
        // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" and -1.231 gives "-1.24".
        // The "0.##" pattern drops trailing zeros.
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    fun parseDigits(number: Double, muptiple: Float): String {
        var digits = 0
        // The multiplier is matched by exact float equality, and any multiplier not listed keeps 0
        // digits. For example, 2.5 with 1f gives "3".
        if (muptiple == 0.1f || muptiple == 0.0833f) {
            digits = 1
        } else if (muptiple == 0.01f) {
            digits = 2
        } else if (muptiple == 0.001f) {
            digits = 3
        } else if (muptiple == 1f) {
            digits = 0
        }
        // BigDecimal(Double) keeps the exact binary value, so a decimal such as 12.345 can round
        // down.
        val db = BigDecimal(number)
        val db2 = db.setScale(digits, RoundingMode.HALF_UP)
        return db2.toString()
    }

    fun isNumer(str: String): Boolean {
        // The pattern accepts an optional sign, an integer part with no leading zero except a lone
        // 0, and an optional fraction with at least one digit. So "-0.5" passes, while "01" and
        // "1." fail.
        val p = Pattern.compile("^[-\\+]?(0|[1-9]\\d*)(\\.\\d+)?$");
        val m = p.matcher(str);
        if (!m.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 隐藏输入法
     */
    fun hideInput(context: Context, view: View) {
        var imm: InputMethodManager? = null
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

    }

    fun zoomBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        // The x and y factors are separate, so the aspect ratio changes unless the target matches
        // it; for example, 200x100 to 100x100 gives factors 0.5 and 1.0.
        val scaleWidht = width.toFloat() / w
        val scaleHeight = height.toFloat() / h
        matrix.postScale(scaleWidht, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

}
