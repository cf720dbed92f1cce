/*
 * Writes one RTC statistics report into the video-chat screen's debug text views and picks which
 * poor-network banner to show. It touches views, so it must run on the UI thread;
 * DebugInfoStatusListener posts it there. While it lists each received and sent video and audio
 * stream, it raises a remote-trouble flag and a local-trouble flag. Those flags and the report's
 * round-trip time then pick the banner text or hide it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.annotation.SuppressLint
import android.view.View

import cn.rongcloud.rtc.api.report.StatusBean
import cn.rongcloud.rtc.api.report.StatusReport

@SuppressLint("SetTextI18n")
internal class ConnectionStatsRunnable constructor(private val listener: DebugInfoStatusListener, private val statusReport: StatusReport) : Runnable {
    override fun run() {
        // The summary line shows local IP, network type, round-trip time, receive and send bit
        // rates, available bandwidth in each direction, and packets discarded on send.
        listener.activity.tvLocalInfo.text = "[本端IP地址 = " + statusReport.ipAddress + "]\t" +
                "[网络类型 = " + statusReport.networkType + "]\t" +
                "[往返延时(ms) = " + statusReport.rtt + "]\t" +
                "[接收码率(kbps) = " + statusReport.bitRateRcv + "]\t" +
                "[发送码率(kbps) = " + statusReport.bitRateSend + "]\t" +
                "[可用接收宽带 = " + statusReport.googAvailableReceiveBandwidth + "]\t" +
                "[可用发送宽带 = " + statusReport.googAvailableSendBandwidth + "]\t" +
                "[发送端丢包数 = " + statusReport.packetsDiscardedOnSend +
                "]"
        // showTip marks trouble on the remote side; it starts false and nothing below ever resets
        // it.
        var showTip = false
        // A low received bit rate counts only while the peer is in the room and is either unmuted
        // or has the camera on. For example, bitRateRcv 4 with isOtherJoined true and isRemoteMute
        // false sets the flag, but a muted peer with the camera off does not.
        if ((statusReport.bitRateRcv < 6
                        && listener.activity.isOtherJoined
                        && (!listener.activity.isRemoteMute || listener.activity.isRemoteOpenCamera))) {
            showTip = true
        }
        val receiveSb = StringBuilder()
        receiveSb.append("接收信息\n")
        val receiveVideoMap = statusReport.statusVideoRcvs
        if (!receiveVideoMap.isEmpty()) {
            for (status in receiveVideoMap.values) {
                val uid: String = status.uid
                val width = status.frameWidth.toString()
                val height = status.frameHeight
                val frameRate = status.frameRate
                val bitRate = status.bitRate
                val lossRate = status.packetLostRate
                receiveSb.append("视频信息={")
                        .append("[宽x高@帧率=" + status.frameWidth + " x " + status.frameHeight + " @" + status.frameRate + "]")
                        .append("[编码格式=" + status.codecName + "]")
                        .append("[编码方式=" + status.codecImplementationName + "]")
                        .append("[码率=" + status.bitRate + "]")
                        .append("[丢包率=" + status.packetLostRate + "]")
                        .append("[往返延时(ms) =" + status.rtt + "]")
                        .append("}")
                // Packet loss above 20 on any received video stream marks remote trouble.
                if (status.packetLostRate > 20) {
                    showTip = true
                }
            }
        }
        val receiveAudioMap = statusReport.statusAudioRcvs
        if (!receiveAudioMap.isEmpty()) {
            for (status in receiveAudioMap.values) {
                val uid: String = status.uid
                val width = status.frameWidth.toString()
                val height = status.frameHeight
                val frameRate = status.frameRate
                val bitRate = status.bitRate
                val lossRate = status.packetLostRate
                receiveSb.append("\n音频信息={")
                        .append("[音量=" + status.audioLevel + "]")
                        .append("[编码格式=" + status.codecName + "]")
                        .append("[编码方式=" + status.codecImplementationName + "]")
                        .append("[码率=" + status.bitRate + "]")
                        .append("[丢包率=" + status.packetLostRate + "]")
                        .append("[往返延时(ms) =" + status.rtt + "]")
                        .append("}")
                // Audio may lose more than video: only loss above 30 on a received audio stream
                // marks remote trouble.
                if (status.packetLostRate > 30) {
                    showTip = true
                }
            }
        }
        listener.activity.tvRecInfo.text = receiveSb
        val sendSb = StringBuilder()
        sendSb.append("发送信息\n")
        // showSendTip marks trouble on the local side, with the same limits as receiving: video
        // loss above 20, audio loss above 30.
        var showSendTip = false
        val sendVideoMap = statusReport.statusVideoSends
        for (status in sendVideoMap.values) {
            val uid: String = status.uid
            val width = status.frameWidth.toString()
            val height = status.frameHeight
            val frameRate = status.frameRate
            val bitRate = status.bitRate
            val lossRate = status.packetLostRate
            sendSb.append("视频信息={")
                    .append("[宽x高@帧率=" + status.frameWidth + " x " + status.frameHeight + " @" + status.frameRate + "]")
                    .append("[编码格式=" + status.codecName + "]")
                    .append("[编码方式=" + status.codecImplementationName + "]")
                    .append("[码率=" + status.bitRate + "]")
                    .append("[丢包率=" + status.packetLostRate + "]")
                    .append("}")
            if (status.packetLostRate > 20) {
                showSendTip = true
            }
        }
        val sendAudioMap = statusReport.statusAudioSends
        for (status in sendAudioMap.values) {
            val uid: String = status.uid
            val width = status.frameWidth.toString()
            val height = status.frameHeight
            val frameRate = status.frameRate
            val bitRate = status.bitRate
            val lossRate = status.packetLostRate
            sendSb.append("\n音频信息={")
                    .append("[音量=" + status.audioLevel + "]")
                    .append("[编码格式=" + status.codecName + "]")
                    .append("[编码方式=" + status.codecImplementationName + "]")
                    .append("[码率=" + status.bitRate + "]")
                    .append("[丢包率=" + status.packetLostRate + "]")
                    .append("}")
            if (status.packetLostRate > 30) {
                showSendTip = true
            }
        }
        listener.activity.tvSendInfo.text = sendSb
        // Problems on the local side take priority over those of the remote side
        if (statusReport.rtt > 300 || showSendTip) {
            // Reached when round-trip time is over 300 or any sent stream passed its loss limit.
            // For example, rtt 350 with no loss, or rtt 120 with a sent video stream at loss 25.
            // The text says your own network signal is poor.
            listener.activity.tvNetworkState.text = "你的网络信号不佳"
            listener.activity.tvNetworkState.visibility = View.VISIBLE
        } else if (showTip) {
            // Reached only without local trouble; the text says the other side's network signal is
            // poor.
            listener.activity.tvNetworkState.text = "对方网络信号不佳"
            listener.activity.tvNetworkState.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the banner takes no layout space while the network
            // looks fine.
            listener.activity.tvNetworkState.visibility = View.GONE
        }
    }

}
