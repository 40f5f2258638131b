/*
 * Manages one shared UDP socket for local messaging with the device. Each send first calls
 * begainConnect, which opens the socket if needed and starts a daemon thread that receives
 * datagrams until the socket closes. Sends run on a single-thread executor, and a failed send
 * reports failToConnectDev to the registered UDPEventInterface on the main thread. The heartbeat
 * timer resends a status request on a fixed period and, after a grace time, asks the interface to
 * judge the link. disconnect stops the timer, drops the interface and closes the socket.
 */
package com.dortevia.application.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus

/**
 * 局域网UDP通讯：每条消息是一个JSON对象（UTF-8），一个数据报一条
 * 发往设备的 PomURI.getUdpPort 端口；设备回复到发送方的地址和端口
 * 收到的数据以 MessageEvent 在主线程通过 EventBus 发出
 */
object UDPRequestUtil {
    private const val TAG = "UDPRequestUtil"
    private const val BROADCAST_ADDR = "255.255.255.255"
    // 心跳广播间隔
    private const val HEARTBEAT_PERIOD = 5000L
    // 开始心跳后，超过这个时间才开始判断是否断开
    private const val HEARTBEAT_GRACE = 15000L

    private var socket: DatagramSocket? = null
    private var broadcastTimer: Timer? = null
    /**
     * SN the running timer was started for; used to skip restarts for the same device.
     */
    private var heartBeatSn: String? = null
    private var udpEventInterface: UDPEventInterface? = null
    private val sendExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setUdpEventInterface(eventInterface: UDPEventInterface) {
        udpEventInterface = eventInterface
    }

    /**
     * 打开UDP端口并开始接收，已打开时不再重复
     */
    @Synchronized
    fun begainConnect() {
        // Keeps one open socket at a time; a closed one is replaced.
        if (socket != null && !socket!!.isClosed) return
        try {
            // No port is given, so the system picks a free local port, and the device replies to
            // it.
            val udpSocket = DatagramSocket()
            // Needed to send to the broadcast address.
            udpSocket.broadcast = true
            socket = udpSocket
            Thread({ receive(udpSocket) }, "udp-receive").apply { isDaemon = true }.start()
        } catch (e: IOException) {
            Log.e(TAG, "udp socket: $e")
        }
    }

    private fun receive(udpSocket: DatagramSocket) {
        // 64 KB fits any UDP payload, so a datagram is not cut short. The buffer is reused because
        // each message is copied into a String before the next receive.
        val buffer = ByteArray(64 * 1024)
        // close() makes receive throw; the catch logs it and this check then ends the loop.
        while (!udpSocket.isClosed) {
            try {
                val packet = DatagramPacket(buffer, buffer.size)
                udpSocket.receive(packet)
                val message = String(packet.data, packet.offset, packet.length, Charsets.UTF_8)
                Log.i(TAG, "接收udp信息：$message")
                mainHandler.post { EventBus.getDefault().post(MessageEvent(message)) }
            } catch (e: IOException) {
                Log.i(TAG, "udp receive end: $e")
            }
        }
    }

    /**
     * 连接设备的第一条广播（状态请求，带SN）
     */
    fun sendInitialConnectionBroadcastWithUDPSocket(devSn: String, context: Context) {
        send(heartBeatMessage(devSn, context), broadcastHost(context), PomURI.getUdpPort(context))
    }

    /**
     * 定时广播心跳（同一SN已在进行时不重复），每次都让 UDPEventInterface 判断是否断开
     */
    @Synchronized
    fun sendBroadcastWithUDPSocket(devSn: String, context: Context) {
        // Same SN with a timer running: keep it. A different SN cancels the old timer first.
        if (broadcastTimer != null && devSn == heartBeatSn) return
        destroyBroadcastRelevanceTimer()
        heartBeatSn = devSn
        val startTime = System.currentTimeMillis()
        // A daemon timer thread does not keep the process alive.
        broadcastTimer = Timer("udp-heartbeat", true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    send(heartBeatMessage(devSn, context), broadcastHost(context), PomURI.getUdpPort(context))
                    // The first run comes one HEARTBEAT_PERIOD after start, then one every period.
                    // With 5000 and 15000 ms, judging begins at the third run, about 15 s in.
                    if (System.currentTimeMillis() - startTime >= HEARTBEAT_GRACE) {
                        mainHandler.post { udpEventInterface?.judgeIfConnectToDev() }
                    }
                }
            }, HEARTBEAT_PERIOD, HEARTBEAT_PERIOD)
        }
    }

    /**
     * 停止心跳定时器
     */
    @Synchronized
    fun destroyBroadcastRelevanceTimer() {
        broadcastTimer?.cancel()
        broadcastTimer = null
        heartBeatSn = null
    }

    /**
     * 发给当前设备：有设置的设备地址时发往它，否则发往设备回报的IP，都没有时广播
     */
    fun sendUnicastWithUDPSocket(map: HashMap<String, Any>) {
        val context = NZApplication.getGlobalContext()
        var host = PomURI.getDeviceHost(context)
        // Fallback order: configured host, then the IP the device reported, then broadcast.
        if (host.isEmpty()) host = CommonInsUtil.getDevIpStr() ?: ""
        if (host.isEmpty()) host = BROADCAST_ADDR
        send(GsonUtils.toJsonString(map), host, PomURI.getUdpPort(context))
    }

    /**
     * 断开：停止心跳并关闭UDP端口
     */
    @Synchronized
    fun disconnect() {
        destroyBroadcastRelevanceTimer()
        // The interface is dropped, so setUdpEventInterface must be called again after
        // reconnecting to receive events.
        udpEventInterface = null
        socket?.close()
        socket = null
    }

    private fun heartBeatMessage(devSn: String, context: Context): String {
        val request = HashMap<String, Any>()
        request["Cmd"] = 100
        request["DevSN"] = devSn
        request["DevId"] = CommonInsUtil.getCurrentDevId() ?: ""
        request["DevCode"] = CommonInsUtil.getCurrentDevId() ?: ""
        request["IP"] = HelperUtil.getWLANIPAddr(context)
        return GsonUtils.toJsonString(request)
    }

    private fun broadcastHost(context: Context): String {
        val host = PomURI.getDeviceHost(context)
        return if (host.isEmpty()) BROADCAST_ADDR else host
    }

    private fun send(message: String, host: String, port: Int) {
        // Opens the socket on demand. If that fails, socket stays null and the message is dropped
        // without a callback.
        begainConnect()
        val udpSocket = socket ?: return
        sendExecutor.execute {
            try {
                val data = message.toByteArray(Charsets.UTF_8)
                // getByName runs inside the executor because a host name may need a DNS lookup,
                // which must not run on the main thread.
                udpSocket.send(DatagramPacket(data, data.size, InetAddress.getByName(host), port))
                Log.i(TAG, "发送udp信息到 $host:$port")
            } catch (e: IOException) {
                Log.e(TAG, "udp send: $e")
                mainHandler.post { udpEventInterface?.failToConnectDev() }
            }
        }
    }
}
