/*
 * Stores, updates, deletes and reads back notification messages in one SQLite table through
 * DBHelper. Writes bind each value to a placeholder rather than building it into the SQL text.
 * updateMessage and deleteMessage find a row by the pair of devId and time. selectMessage returns
 * the rows for one recipient email, newest id first. fillData turns the cursor rows into
 * NotificationMsgModel objects by column position.
 */
package com.dortevia.application.db

import android.content.Context
import android.database.Cursor
import com.dortevia.application.data.NotificationMsgModel

/**
 * Stores notification messages in the table named by DBHelper.dBtableName. Each call builds its
 * own DBHelper and closes it before returning, so no connection is kept between calls.
 */
class NotificationDatabase {
    /**
     * Set again by every public method before use, so no call depends on a helper left over from
     * an earlier call.
     */
    private lateinit var dbHelper: DBHelper

    fun insertMessage(context: Context, notificationMsgModel: NotificationMsgModel) {
        dbHelper = DBHelper(context)
        // The 17 column names and the 17 placeholders must stay in the same order as the values in
        // the array below; fillData reads columns 1 to 17 in this same order.
        val insert = "insert into ${DBHelper.dBtableName} (toUserEmail,toUserId,fromUserId," +
                "fromUserEmail,fromUserName,time,msgType,msgDesc,isAccepted,devName," +
                "devId,devDesc,devSn,originalStr,code,descriptionStr,title) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"

        val db = dbHelper.writableDatabase
        // msgType is stored as its string form, and isAccepted is stored as "1" only when it
        // equals 1, so a value of 2 is saved as "0".
        db.execSQL(
            insert, arrayOf(
                notificationMsgModel.toUserEmail, notificationMsgModel.toUserId, notificationMsgModel.fromUserId,
                notificationMsgModel.fromUserEmail, notificationMsgModel.fromUserName, notificationMsgModel.time,
                notificationMsgModel.msgType.toString() + "", notificationMsgModel.msgDesc,
                if (notificationMsgModel.isAccepted == 1) "1" else "0",
                notificationMsgModel.devName, notificationMsgModel.devId, notificationMsgModel.devDesc,
                notificationMsgModel.devSn, notificationMsgModel.originalStr, notificationMsgModel.code,
                notificationMsgModel.descriptionStr, notificationMsgModel.title
            )
        )
        db.close()
        dbHelper.close()
    }

    /**
     * 默认是通过devId去更新状态
     */
    fun updateMessage(context: Context, isAccepted: Int, id: Int, time: String) {
        dbHelper = DBHelper(context)
        val db = dbHelper.writableDatabase
        // The row is matched on both devId and time; SQLite's IS compares like = except that two
        // NULLs count as equal.
        db.execSQL(
            "update ${DBHelper.dBtableName} set isAccepted = ? where devId is ? and time is ?",
            arrayOf(isAccepted.toString(), id.toString(), time)
        )
        db.close()
        dbHelper.close()
    }

    fun deleteMessage(context: Context, id: Int, time: String) {
        dbHelper = DBHelper(context)
        val db = dbHelper.readableDatabase
        db.execSQL(
            "delete from ${DBHelper.dBtableName} where devId is ? and time is ?",
            arrayOf(id.toString(), time)
        )
        db.close()
        dbHelper.close()
    }

    fun selectMessage(context: Context, username: String): List<NotificationMsgModel> {
        // Only rows whose toUserEmail equals the given username are returned, ordered from the
        // highest id down.
        val select = "select * from ${DBHelper.dBtableName} where toUserEmail=? order by id desc;"
        val data: MutableList<NotificationMsgModel> = ArrayList<NotificationMsgModel>()
        dbHelper = DBHelper(context)

        val db = dbHelper.readableDatabase
        val cursor = db.rawQuery(select, arrayOf(username))
        fillData(data, cursor)
        dbHelper.close()
        return data
    }

    /**
     * Reads by fixed index from a select *, so index 0 is the id column and indexes 1 to 17 follow
     * the insert column order; a change to the table's column order would shift every field read
     * here.
     */
    private fun fillData(data: MutableList<NotificationMsgModel>, cursor: Cursor) {
        // On an empty result moveToFirst finds no row and isAfterLast is already true, so the loop
        // is skipped and the list stays empty.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            cursor.getInt(0)
            val toUserEmail = cursor.getString(1)
            val toUserId = cursor.getInt(2)
            val fromUserId = cursor.getInt(3)
            val fromUserEmail = cursor.getString(4)
            val fromUserName = cursor.getString(5)
            val time = cursor.getString(6)
            val msgType: String = cursor.getString(7)
            val msgDesc = cursor.getString(8)
            val isAccepted = cursor.getInt(9)
            val devName = cursor.getString(10)
            val devId = cursor.getInt(11)
            val devDesc = cursor.getString(12)
            val serialNumber = cursor.getString(13)
            val originalStr = cursor.getString(14)
            val code = cursor.getString(15)
            val descriptionStr = cursor.getString(16)
            val title = cursor.getString(17)
            // Arguments follow the model's parameter order, not the column order, so fromUserEmail
            // comes before fromUserId here and time comes near the end.
            val item = NotificationMsgModel(
                toUserEmail,
                toUserId,
                fromUserEmail,
                fromUserId,
                devName,
                devDesc,
                devId,
                fromUserName,
                msgType,
                msgDesc,
                time,
                isAccepted,
                serialNumber,
                originalStr,
                title,
                code,
                descriptionStr
            )
            data.add(item)
            cursor.moveToNext()
        }
        // The cursor is closed here, so the caller must not use it after fillData returns.
        if (!cursor.isClosed) {
            cursor.close()
        }
    }
}
