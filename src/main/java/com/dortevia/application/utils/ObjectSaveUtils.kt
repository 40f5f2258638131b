/*
 * Stores Serializable objects in a private SharedPreferences file as Base64 text of their Java
 * serialization, and reads them back by key. The same key must be used to read an object back, and
 * its class must still be able to deserialize when it is read.
 */
package com.dortevia.application.utils

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 把可序列化的对象以Base64文本保存在SharedPreferences中，按key存取
 */
class ObjectSaveUtils {
    private val PREF_NAME = "OBJECT_SAVE_PREF"

    fun saveObject(context: Context, key: String, obj: Serializable) {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes the serialized bytes into the buffer before
        // toByteArray reads it.
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        val str = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // an immediate getObject sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, str).apply()
    }

    /**
     * 没有保存过时返回null
     */
    fun getObject(context: Context, key: String): Any? {
        val str = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null) ?: return null
        val bytes = Base64.decode(str, Base64.DEFAULT)
        // The object is returned untyped, so callers must cast it. If the text is corrupt or the
        // class has changed, decode or readObject throws, and the exception reaches the caller.
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
