/*
 * Keeps one line-based TCP connection to the device during network setup. Sends are queued on a
 * single-thread executor that opens the socket on demand, writes one line and flushes. A write
 * error closes the socket, and the next send reopens it. A daemon thread started by receivedData
 * polls until a reader exists, then reads lines with a short timeout so it can notice isInterrupt,
 * and passes each line to onLine. connect and close are synchronized, so the socket, reader and
 * output fields change together.
 */
package com.dortevia.application.network

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.AESGCMTool
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus

/**
 * 配网用TCP通讯（手机连接设备热点时）
 * 设备地址：有设置的设备地址时用它，否则为热点网关；端口 PomURI.getTcpPort
 * 每条消息一行（以\n结束）：明文为JSON；加密为 Base64(AESGCMTool 报文)，密钥由 devSn 得出
 * 收到的每一行（明文JSON，或按同样方式加密的行）以 MessageEvent 在主线程通过 EventBus 发出
 */
class TCPRequest private constructor() {
    private val TAG = "TCPRequest"

    // 为true时接收循环结束
    @Volatile
    var isInterrupt = false

    // 当前配网设备的SN，加密消息的密钥由它得出
    @Volatile
    var devSn: String? = null

    private var socket: Socket? = null
    private var reader: BufferedReader? = null
    private var output: OutputStream? = null
    private var receiveThread: Thread? = null
    /**
     * One worker thread keeps sends in call order and keeps socket work off the main thread.
     */
    private val sendExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val CONNECT_TIMEOUT = 3000
        // readLine gives up after this many milliseconds, so isInterrupt is checked about once a
        // second even when the device is silent.
        private const val READ_TIMEOUT = 1000
        private var tcpInstance: TCPRequest? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TCPRequest {
            if (tcpInstance == null) tcpInstance = TCPRequest()
            return tcpInstance!!
        }
    }

    /**
     * 开始接收（连接在第一次发送时建立），直到 isInterrupt 为true
     */
    @Synchronized
    fun receivedData() {
        // Only one receive thread runs at a time; a call while it is alive does nothing.
        // isInterrupt must be false before calling, or the new thread exits at once.
        if (receiveThread?.isAlive == true) return
        receiveThread = Thread({
            while (!isInterrupt) {
                val lineReader = reader
                if (lineReader == null) {
                    // No connection yet, or it was closed: wait 200 ms and look again, since only
                    // send opens the socket.
                    Thread.sleep(200)
                    continue
                }
                try {
                    val line = lineReader.readLine()
                    // A null line means the device closed the stream. Closing clears reader, so
                    // the loop waits again until the next send reconnects.
                    if (line == null) close() else onLine(line.trim())
                } catch (e: SocketTimeoutException) {
                    // 继续等待，顺便检查 isInterrupt
                } catch (e: IOException) {
                    Log.i(TAG, "tcp receive: $e")
                    close()
                }
            }
        }, "tcp-receive").apply { isDaemon = true }
        receiveThread!!.start()
    }

    fun sendTCPMessage(json: String) {
        send(json)
    }

    /**
     * 以 devSn 得出的密钥加密后发送
     */
    fun sendAesTCPMessage(json: String) {
        val sn = devSn ?: ""
        val sealed = AESGCMTool.AES_GCM_encrypt(json.toByteArray(Charsets.UTF_8), AESGCMTool.keyOfSn(sn))
        // NO_WRAP keeps the Base64 text on one line, since a line break would split the message at
        // the receiver.
        send(Base64.encodeToString(sealed, Base64.NO_WRAP))
    }

    private fun send(line: String) {
        sendExecutor.execute {
            try {
                connect()
                val out = output ?: throw IOException("connection closed")
                out.write((line + "\n").toByteArray(Charsets.UTF_8))
                out.flush()
                Log.i(TAG, "发送tcp信息：$line")
            } catch (e: IOException) {
                Log.e(TAG, "tcp send: $e")
                close()
            }
        }
    }

    private fun onLine(line: String) {
        if (line.isEmpty()) return
        var message = line
        // Lines starting with { are taken as plaintext JSON; anything else is treated as Base64 of
        // an encrypted packet.
        if (!line.startsWith("{")) {
            val plain = try {
                AESGCMTool.AES_GCM_dencrypt(Base64.decode(line, Base64.DEFAULT), AESGCMTool.keyOfSn(devSn ?: ""))
            } catch (e: IllegalArgumentException) {
                // Base64.decode throws IllegalArgumentException on malformed text; mapping it to
                // an empty array makes the check below drop the line.
                ByteArray(0)
            }
            if (plain.isEmpty()) return
            message = String(plain, Charsets.UTF_8)
        }
        Log.i(TAG, "接收tcp信息：$message")
        mainHandler.post { EventBus.getDefault().post(MessageEvent(message)) }
    }

    @Synchronized
    private fun connect() {
        // Reuses the socket while it is connected and not closed; otherwise a new one is made.
        if (socket?.isConnected == true && socket?.isClosed == false) return
        val context = NZApplication.getGlobalContext()
        val host = deviceHost(context)
        if (host.isEmpty()) throw IOException("no device address")
        val tcpSocket = Socket()
        tcpSocket.connect(InetSocketAddress(host, PomURI.getTcpPort(context)), CONNECT_TIMEOUT)
        tcpSocket.soTimeout = READ_TIMEOUT
        output = tcpSocket.getOutputStream()
        reader = BufferedReader(InputStreamReader(tcpSocket.getInputStream(), Charsets.UTF_8))
        // socket is assigned last, after the streams, so the reuse check only passes once reader
        // and output are set.
        socket = tcpSocket
    }

    @Synchronized
    private fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
            Log.i(TAG, e.toString())
        }
        socket = null
        reader = null
        output = null
    }

    // 设备地址：设置的地址，否则为所连热点的网关
    private fun deviceHost(context: Context): String {
        val host = PomURI.getDeviceHost(context)
        if (host.isNotEmpty()) return host
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val gateway = wifiManager?.dhcpInfo?.gateway ?: 0
        if (gateway == 0) return ""
        // The DHCP gateway int holds the first dotted number in its lowest byte, so each byte is
        // shifted down and masked in that order.
        return "${gateway and 0xff}.${gateway shr 8 and 0xff}.${gateway shr 16 and 0xff}.${gateway shr 24 and 0xff}"
    }
}
