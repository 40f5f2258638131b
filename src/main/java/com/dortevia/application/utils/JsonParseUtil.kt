/*
 * Converts values to JSON text, reads asset files into a string or a byte array, builds a JSON
 * object string for one notification entry, and formats a scaled integer with two decimals and a
 * unit. Each method works on its own and keeps no state between calls.
 */
package com.dortevia.application.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.dortevia.application.data.NotificationMsgModel
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader

class JsonParseUtil {

    fun parseObject2String(any: Any): String {
        // Each element is serialized on its own and added as a JSON string element, so the result
        // is an array of strings holding escaped JSON; for example, [1, 2] gives ["1","2"].
        if (any is List<*>) {
            var jsonArray = JsonArray()
            any.forEach { entry ->
                jsonArray.add(Gson().toJson(entry))
            }
            return Gson().toJson(jsonArray)
        }

        // Strings are returned as they are rather than quoted, so "a" stays a and does not become
        // "\"a\"".
        if (any is String) {
            return any
        }

        if (any is Map<*, *>) {
            // Complex map key serialization writes maps whose keys are objects as arrays of
            // key-value pairs instead of using each key's toString.
            return GsonBuilder().enableComplexMapKeySerialization().create().toJson(any)
        }

        return Gson().toJson(any)
    }

    fun paresAssetsJson2String(context: Context, json: String): String {

        try {
            // The asset is read as UTF-8 text, and readLine drops line breaks, so a multi-line
            // file comes back joined on one line.
            val isReader = InputStreamReader(context.assets.open(json), "UTF-8")
            val br = BufferedReader(isReader)
            val sb = StringBuilder()
            var line: String? = ""
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
            br.close()
            isReader.close()
            return sb.toString()
        } catch (e: IOException) {
        }
        // When an IOException occurs it is swallowed and the empty string is returned, so a
        // missing asset looks the same as an empty one.
        return ""
    }


    fun readStream(context: Context, fileName: String): ByteArray? {
        try {
            val inStream = context.assets.open(fileName)
            val outStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = -1
            // The file is copied in 1024-byte chunks; len holds the count actually read, so only
            // those bytes of the last partial chunk are written.
            while (inStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            outStream.close()
            inStream.close()
            return outStream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is printed and turns into a null result.
            return null
        }
    }

    /**
     * position must be a valid index into messageArr. FromUserId, ToUserID, DevId and Time are
     * written unquoted as numbers and the other fields are wrapped in quotes. Time comes last with
     * no trailing comma, so the braces close a complete object.
     */
    fun getDataJson(messageArr:ArrayList<NotificationMsgModel>, position: Int): String {
        var data = messageArr[position]
        var FromUserId = "\"FromUserId\":" + data.fromUserId + ","
        var FromUserEmail = "\"FromUserEmail\":\"" + data.fromUserEmail + "\","
        var FromUserName = "\"FromUserName\":\"" + data.fromUserName + "\","
        var ToUserEmail = "\"ToUserEmail\":\"" +data.toUserEmail + "\","
        var DevSn = "\"DevSn\":\"" + data.devSn + "\","
        var MsgDesc = "\"MsgDesc\":\"" + data.msgDesc + "\","
        var DevName = "\"DevName\":\"" + data.devName + "\","
        var DevDesc = "\"DevDesc\":\"" + data.devDesc + "\","
        var ToUserID = "\"ToUserID\":" +  data.toUserId + ","
        var DevId = "\"DevId\":" +data.devId + ","
        var Time = "\"Time\":" + data.time
        return "{" + FromUserId + FromUserEmail + FromUserName + ToUserEmail + DevSn + MsgDesc + DevName + DevDesc + ToUserID + DevId + Time + "}"
    }

    fun handleToStringWith(
        originValue: Int,
        multi: Double,
        unitStr: String
    ): String {
        // For example, 1234 × 0.1 = 123.4 becomes "123.40" followed by unitStr. String.format uses
        // the default locale, so the decimal separator can be a comma.
        var showValueDouble = originValue.toDouble() * multi
        return try {
            val showValue: String = String.format("%.2f", showValueDouble)
            showValue + unitStr
        } catch (e: Exception) {
            // If formatting throws, "--" is shown instead of a value.
            return "--"
        }
    }
}
