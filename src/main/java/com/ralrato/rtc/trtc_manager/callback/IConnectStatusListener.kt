package com.ralrato.rtc.trtc_manager.callback

/**
 * 监听网络链接状态
 */
abstract class IConnectStatusListener {
    /**
     * 本地网络质量差
     */
    open fun onLocalNetBad() {}

    /**
     * 远端网络质量差
     */
    open fun onRemoteNetBad() {}

    /**
     * 网络连接正常
     */
    open fun connectNormal() {}

    /**
     * 正在重试连接
     *
     */
    open fun onTryToReconnect() {}

    /**
     * 连接恢复
     */
    open fun onConnectionRecovery() {}

    /**
     * 链接断开
     */
    open fun onConnectLost() {}
}
