package cn.renlator.base.tools.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * 网络变化广播：onNetworkChange 收到 0 = WiFi，1 = 移动网络，-1 = 无网络
 */
abstract class NetworkReceiver : BroadcastReceiver() {

    abstract fun onNetworkChange(networkType: Int)

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        onNetworkChange(
            when {
                info == null || !info.isConnected -> -1
                info.type == ConnectivityManager.TYPE_WIFI -> 0
                else -> 1
            }
        )
    }
}
