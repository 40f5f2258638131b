/*
 * Defines the app's SQLite database file and its three tables: messages, the per-device list, and
 * one raw device-list JSON string per user email. All three tables are created on first open. On
 * any version change they are dropped and rebuilt, so stored rows do not survive a schema bump.
 * The table names are exposed through the companion so data-access classes can build their own SQL
 * against them.
 */
package com.dortevia.application.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(
    context: Context
) : SQLiteOpenHelper(context, dBName, null, dBVersion) {

    companion object {
        const val dBName = "my.db"
        /**
         * Raising this value makes the next open run onUpgrade, which empties all three tables.
         */
        private const val dBVersion = 7

        val dBtableName = "tbMessage"
        /**
         * One row per message; every column is declared not null, so each insert must supply a
         * value for all of them, empty strings included.
         */
        private val sqlCreatMessageTable = ("create table if not exists "
                + dBtableName
                + " (id integer primary key autoincrement not null,"
                + "toUserEmail text not null,"
                + "toUserId integer not null,"
                + "fromUserId integer not null,"
                + "fromUserEmail text not null,"
                + "fromUserName text not null,"
                + "time integer not null,"
                + "msgType text not null,"
                + "msgDesc text not null,"
                + "isAccepted  integer not null,"
                + "devName text not null,"
                + "devId integer not null,"
                + "devDesc text not null,"
                + "devSn text not null,"
                + "originalStr text not null,"
                + "code text not null,"
                + "descriptionStr text not null,"
                + "title text not null);")

        // 添加 SN 匹配列表
        val dbTableDeviceListName = "tbDeviceListTable"
        /**
         * Column order here is relied on by position: HomeRootDeviceListDatabase reads index 1 as
         * DeviceSn through index 14 as fwNotMatch, so inserting or reordering a column shifts
         * every read.
         */
        private val sqlCreatDeviceListTable = ("create table if not exists " + dbTableDeviceListName
                + " (id integer primary key autoincrement not null,"
                + "DeviceSn text not null,"
                + "DevName text not null,"
                + "IsOnline integer not null,"
                + "Model text not null,"
                + "Soc real not null,"
                + "Status integer not null,"
                + "groupId integer not null,"
                + "AESTag integer not null,"
                + "Power integer not null,"
                + "syncMark integer not null,"
                + "isDelete integer not null,"
                + "groupName integer not null,"
                + "alarm integer not null,"
                + "fwNotMatch integer not null);")

        // 按用户保存的原始设备列表字符串
        val dbTableDeviceListStrName = "tbDeviceListTableOriginalString"
        /**
         * userEmail is unique, so an insert or replace with an email already stored removes the
         * old row and writes a new one, leaving at most one string per user.
         */
        private val sqlCreatDeviceListStrName = ("create table if not exists " + dbTableDeviceListStrName
                + " (id integer primary key autoincrement not null,"
                + "userEmail text unique not null,"
                + "originalStr text not null);")
    }


    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(sqlCreatMessageTable)

        // The parameter is nullable in the override signature, so each statement is skipped when
        // no database is passed.
        if (db != null) {
            db.execSQL(sqlCreatDeviceListStrName)
        }

        if (db != null) {
            db.execSQL(sqlCreatDeviceListTable)
        }
    }

    /**
     * oldVersion and newVersion are not compared: every upgrade drops all three tables and
     * rebuilds them empty through onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS ${dBtableName}")
        }

        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS ${dbTableDeviceListName}")
        }

        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS ${dbTableDeviceListStrName}")
        }

        onCreate(db)
    }

}
