/*
 * Stores the home device list in SQLite and reads it back as JsonDeviceItem objects. A full server
 * response is saved twice: as the raw JSON string for the current user email and, when its error
 * code is 0, as one row per device after the device table is emptied. Single devices can then be
 * inserted, partially updated, flagged as deleted or removed by serial number. The list getters
 * re-query the table on each access and split it on the isDelete flag, and every method opens a
 * fresh DBHelper into the shared field and closes it before returning.
 */
package com.dortevia.application.db

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.dortevia.application.NZApplication
import com.dortevia.application.data.JsonDeviceAndGroup
import com.dortevia.application.data.JsonDeviceItem
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import org.json.JSONObject

class HomeRootDeviceListDatabase {
    /**
     * Reassigned at the start of each method and closed at its end, so no connection stays open
     * between calls.
     */
    private lateinit var dbHelper: DBHelper


    /**
     * In sql, values bind by position in its column list, which differs from the table order
     * (groupName before AESTag, fwNotMatch before alarm), so argument arrays must follow this
     * list, not the schema.
     */
    companion object {
        //    设备列表数据库操作
        public val sql =
            "insert into " + DBHelper.dbTableDeviceListName + " (DeviceSn,DevName,IsOnline,Model,Soc,Status,groupId,groupName,AESTag, Power, syncMark, isDelete, fwNotMatch, alarm) " +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
        //    原始设备列表数据库操作
        public val sql2 =
            "insert or replace into ${DBHelper.dbTableDeviceListStrName} (userEmail,originalStr) " +
                    "values(?,?);"


        }
    //    增加数据到列表数据库
    public fun insertDeviceList(context: Context, deviceListJsonString: String) {
//        获取设备列表数据
        val gson = GsonUtils.toBean(JsonDeviceAndGroup::class.java, deviceListJsonString)

//        处理原始设备/分享列表列表数据库数据
        dbHelper = DBHelper(context)
        // Declared var because the same name is reused for the second connection opened when the
        // response has no error.
        var db = dbHelper.writableDatabase
//        增加原始设备/分享列表列表
        db.execSQL(
            sql2, arrayOf(SharedPreferencesUtil.get().getUserEmail(), deviceListJsonString)
        )
        // The raw string is written before the error check, so even a response with a nonzero
        // error replaces the stored string for the current email; this connection is closed before
        // another is opened for the device rows.
        db.close()

        // Only a response with error 0 rebuilds the device table; otherwise the existing rows are
        // kept.
        if (gson.error == 0) {
            dbHelper = DBHelper(context)
            db = dbHelper.writableDatabase

//        清空设备数据库
            db.delete(DBHelper.dbTableDeviceListName, null, null)

            // gson.list must be a Map keyed by serial number, or this cast throws; each value is
            // turned back into JSON text and parsed as a JsonDeviceItem.
            val jsonDevices = JSONObject(gson.list as Map<*, *>)
            val iterator: Iterator<String> = jsonDevices.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val jsonDeviceItem = GsonUtils.toBean(
                    JsonDeviceItem::class.java,
                    jsonDevices.get(key).toString()
                )
                // The map key overrides any devSN inside the item, so an entry "SN1": {...} is
                // stored with DeviceSn SN1.
                jsonDeviceItem.devSN = key
                // Rows from the bulk list always get AESTag 0, while syncMark and isDelete are
                // bound as the item holds them.
                db.execSQL(
                    sql, arrayOf<Any>(
                        jsonDeviceItem.devSN,
                        jsonDeviceItem.devName,
                        jsonDeviceItem.isOnline,
                        jsonDeviceItem.model,
                        jsonDeviceItem.soc,
                        jsonDeviceItem.status,
                        jsonDeviceItem.groupId,
                        jsonDeviceItem.groupName,
                        (0),
                        jsonDeviceItem.power,
                        jsonDeviceItem.syncMark,
                        jsonDeviceItem.isDelete,
                        jsonDeviceItem.fwNotMatch,
                        jsonDeviceItem.alarm,
                    )
                )
            }
            db.close()
        }
        // Closes whichever helper was assigned last: the first one when error is nonzero,
        // otherwise the second.
        dbHelper.close()
    }

    //    增加设备到列表数据库
    public fun insertDevice(context: Context, deviceModel: JsonDeviceItem) {
        // A stored row with this serial is patched instead of duplicated, and only model, AES tag,
        // name, delete and sync flags, alarm and fwNotMatch change, so online state, soc, status,
        // group and power keep their stored values.
        if (selectDevice(context, deviceModel.devSN).isNotEmpty()) {
//            数据库已有数据，主动更新设备数据的信息
            updateDevice(
                context,
                deviceModel.model,
                deviceModel.AESTag,
                deviceModel.devName,
                deviceModel.devSN,
                if (deviceModel.isDelete) 1 else 0,
                if (deviceModel.syncMark) 1 else 0,
                deviceModel.alarm,
                deviceModel.fwNotMatch
            )
            return
        } else {
            // An empty serial is checked only when no stored row has that serial, and then nothing
            // is inserted.
            if (TextUtils.isEmpty(deviceModel.devSN)) {
                return;
            }
        }

        dbHelper = DBHelper(context)
        // A single new device gets AESTag -1, unlike the 0 written by insertDeviceList, and its
        // boolean flags are stored as 1 or 0.
        val db = dbHelper.writableDatabase
//        增加数据到数据库
        db.execSQL(
            sql, arrayOf<Any>(
                deviceModel.devSN,
                deviceModel.devName,
                deviceModel.isOnline,
                deviceModel.model,
                deviceModel.soc,
                deviceModel.status,
                deviceModel.groupId,
                deviceModel.groupName,
                (-1),
                deviceModel.power,
                if (deviceModel.syncMark) 1 else 0,
                if (deviceModel.isDelete) 1 else 0,
                deviceModel.fwNotMatch,
                deviceModel.alarm,
            )
        )
        db.close()
        dbHelper.close()
    }


    //    更新列表数据库中的设备
    public fun updateDevice(
        context: Context,
        devModel: String?,
        aesTag: Int?,
        name: String?,
        snString: String,
        isDeleteValue: Int?,
        syncMarkValue: Int?,
        alarm: Int?,
        fwNotMatch: Int?
    ) {
        // Each non-null argument runs its own UPDATE, so null leaves that column unchanged; model
        // and name are also skipped when empty. For example, aesTag 5 and syncMarkValue 1 with the
        // rest null or empty issue exactly two updates.
        dbHelper = DBHelper(context)
        val db = dbHelper.writableDatabase
        if (!TextUtils.isEmpty(devModel))
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set Model = ? where DeviceSn is ?", arrayOf<Any?>(devModel, snString)
            )
        if (!TextUtils.isEmpty(name))
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set DevName = ? where DeviceSn is ?", arrayOf<Any?>(name, snString)
            )
        // The integer values are concatenated into the SQL text while the serial is bound; is
        // matches the same rows as = for a non-null serial.
        if (aesTag != null)
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set AESTag = " + aesTag + " where DeviceSn is ?", arrayOf(snString)
            )
        if (syncMarkValue != null)
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set syncMark = " + syncMarkValue + " where DeviceSn is ?", arrayOf(snString)
            )
        if (isDeleteValue != null)
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set isDelete = " + isDeleteValue + " where DeviceSn is ?", arrayOf(snString)
            )
        if (alarm != null)
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set alarm = " + alarm + " where DeviceSn is ?", arrayOf(snString)
            )
        if (fwNotMatch != null)
            db.execSQL(
                "update " + DBHelper.dbTableDeviceListName + " set fwNotMatch = " + fwNotMatch + " where DeviceSn is ?", arrayOf(snString)
            )
        db.close()
        dbHelper.close()
    }

    /**
     * Removes every row with this serial, not just one, writing through readableDatabase, which
     * normally returns the same writable connection.
     */
    public fun deleteDevice(context: Context, deviceSN: String) {
        dbHelper = DBHelper(context)
        val db = dbHelper.readableDatabase
        db.execSQL("delete from " + DBHelper.dbTableDeviceListName + " where DeviceSn=?", arrayOf("" + deviceSN))
        db.close()
        dbHelper.close()
    }

    /**
     * Empties only the device table; the raw strings saved per email stay.
     */
    public fun deleteDeviceAll(context: Context) {
        dbHelper = DBHelper(context)
        val db = dbHelper.readableDatabase
        db.execSQL("delete from " + DBHelper.dbTableDeviceListName)
        db.close()
        dbHelper.close()
    }

    /**
     * Soft delete: the row stays and only its flag changes. fillData treats only 1 as deleted, so
     * a value such as 2 reads back as not deleted.
     */
    public fun deleteDeviceWithTag(context: Context, isDelete: Int, deviceSN: String) {
        dbHelper = DBHelper(context)
        val db = dbHelper.readableDatabase
        db.execSQL(
            "update " + DBHelper.dbTableDeviceListName + " set isDelete = " + isDelete + " where DeviceSn is ?", arrayOf(deviceSN)
        );
        db.close()
        dbHelper.close()
    }

    /**
     * 根据SN查询列表（一般情况下只有一个）
     * @param context
     * @param devSn
     * @return
     */
    public fun selectDevice(
        context: Context,
        devSn: String
    ): List<JsonDeviceItem> {
        val data = mutableListOf<JsonDeviceItem>()
        dbHelper = DBHelper(context)
        val db = dbHelper.readableDatabase
        // Newest rows come first by id; the result is an empty list when no row matches.
        val cursor = db.rawQuery(
            "select * from " + DBHelper.dbTableDeviceListName + " where DeviceSn=? order by id desc;", arrayOf(devSn)
        )
        fillData(data, cursor)
        // Closing the helper also closes the database it opened; the cursor is closed inside
        // fillData.
        dbHelper.close()
        return data
    }

    /**
     * 将数据库中数据填入到列表中
     * @param data
     * @param cursor
     */
    private fun fillData(
        data: MutableList<JsonDeviceItem>, cursor: Cursor
    ) {
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        cursor.moveToFirst()
        while (!cursor.isAfterLast()) {
            // Columns are read by index in table order, so any column change in DBHelper must be
            // mirrored here.
            val id = cursor.getInt(0)
            val devSN = cursor.getString(1)
            val devName = cursor.getString(2)
            val isOnline = cursor.getInt(3)
            val model = cursor.getString(4)
            val soc = cursor.getFloat(5)
            val status = cursor.getInt(6)
            val groupId = cursor.getInt(7)
            val AESTag = cursor.getInt(8)
            val power = cursor.getInt(9)
            val syncMark = cursor.getInt(10)
            // Integer flags become booleans by comparing to 1.
            val isDelete = (cursor.getInt(11) == 1)
            val groupName = cursor.getString(12)
            val alarm = cursor.getInt(13)
            val fwNotMatch = cursor.getInt(14)
            val jsonDeviceItem = JsonDeviceItem()
//            增加到列表
            jsonDeviceItem.devSN = devSN
            jsonDeviceItem.devName = devName
            jsonDeviceItem.isOnline = isOnline
            jsonDeviceItem.model = model
            jsonDeviceItem.soc = soc
            jsonDeviceItem.status = status
            jsonDeviceItem.groupId = groupId
            jsonDeviceItem.groupName = groupName
            jsonDeviceItem.AESTag = AESTag
            jsonDeviceItem.power = power
            jsonDeviceItem.syncMark = syncMark == 1
            jsonDeviceItem.isDelete = isDelete
            jsonDeviceItem.alarm = alarm
            jsonDeviceItem.fwNotMatch = fwNotMatch
            data.add(jsonDeviceItem)
            cursor.moveToNext()
        }
        if (!cursor.isClosed()) cursor.close()
    }


    /**
     * 获取分享列表
     * @return
     */
    val allDeviceList: ArrayList<JsonDeviceItem>
        get() {
            val data = mutableListOf<JsonDeviceItem>()
            // Uses the application's global context instead of a caller's, and re-queries the
            // whole table on every access.
            dbHelper = DBHelper(NZApplication.getGlobalContext())
            val db = dbHelper.readableDatabase
            val sql = "select * from ${DBHelper.dbTableDeviceListName}"
            val cursor = db.rawQuery(sql, null)

            fillData(data, cursor)

            dbHelper.close()
            // mutableListOf creates an ArrayList on the JVM, so this cast succeeds.
            return data as ArrayList<JsonDeviceItem>
        }

    val allNormalDeviceList: ArrayList<JsonDeviceItem>
        get() {
            val data = mutableListOf<JsonDeviceItem>()
            // allDeviceList is evaluated once here, and only rows with isDelete false are kept.
            for (item in allDeviceList) {
                if (!item.isDelete) {
                    data.add(item)
                }
            }
            return data as ArrayList<JsonDeviceItem>
        }

    val allDeleteDeviceList: ArrayList<JsonDeviceItem>
        get() {
            val data = mutableListOf<JsonDeviceItem>()
            // Keeps only rows read back with isDelete true, the complement of allNormalDeviceList.
            for (item in allDeviceList) {
                if (item.isDelete) {
                    data.add(item)
                }
            }
            return data as ArrayList<JsonDeviceItem>
        }
}
