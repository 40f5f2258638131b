/*
 * Holds one notification message as mutable properties, all of them set once from the constructor
 * arguments in the init block. Because it implements Serializable, it can be written with Java
 * object serialization.
 */
package com.dortevia.application.data

import java.io.Serializable

class NotificationMsgModel(
    toEmail: String,
    toId: Int,
    fromEmail: String,
    fromId: Int,
    devN: String,
    devDes: String,
    devID: Int,
    fromName: String,
    type: String,
    msgDes: String,
    time: String,
    accepted: Int,
    devSn: String,
    originalStr: String,
    title: String,
    code: String,
    descriptionStr: String
) : Serializable {
    var toUserEmail: String
    var toUserId = 0
    var fromUserEmail: String
    var fromUserName: String
    var fromUserId = 0
    var devName: String
    var devDesc: String
    var devId = 0
    var msgType: String
    var msgDesc: String
    var time: String
    var isAccepted = 0
    var devSn: String
    var originalStr: String
    var title: String
    var code: String
    var descriptionStr: String

    /**
     * Each property takes the argument with the matching meaning, and several are renamed on the
     * way: fromEmail goes to fromUserEmail, devN to devName and accepted to isAccepted. Callers
     * must therefore pass arguments in the constructor's order, not the property order.
     */
    init {
        fromUserEmail = fromEmail
        this.fromUserId = fromId
        fromUserName = fromName
        toUserEmail = toEmail
        toUserId = toId
        this.devDesc = devDes
        this.devName = devN
        this.devId = devID
        this.msgType = type
        this.msgDesc = msgDes
        this.time = time
        this.isAccepted = accepted
        this.devSn = devSn
        this.originalStr = originalStr
        this.title = title
        this.code = code
        this.descriptionStr = descriptionStr
    }

    companion object {
        private const val serialVersion = 1L
    }
}
