/*
 * Drives a network check screen. On open it starts a rotating progress ring, launches an SDK speed
 * test through TRTCManager's controller and registers a receiver for Wi-Fi and connectivity
 * broadcasts. The receiver stores the latest network type in currentNetworkType, and both the
 * result callback and the retry link read it to choose between the failure panel and a new test.
 * Each result is first logged as an analytics event, then mapped by quality onto one of three
 * styled summaries with parameter rows. onStop stops the test, and onRestart restarts it only
 * while the checking panel is still visible.
 */
package com.ralrato.rtc.trtc_manager.view

import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.NetworkReceiver

import com.bytedance.applog.AppLog
import com.bytedance.applog.tracker.Tracker
import com.ralrato.base.style.R as StyleR
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.rtc.trtc_manager.R
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.callback.ISpeedTestResultCallback
import com.ralrato.rtc.trtc_manager.databinding.ActivityRenlatorNetworkSpeedTestBinding
import com.tencent.trtc.TRTCCloudDef

import org.json.JSONObject

/**
 * <p>网络监测页面</p>
 */
class RenlatorNetworkSpeedTestActivity :
    BaseActivity<BaseViewModel, ActivityRenlatorNetworkSpeedTestBinding>() {

    /**
     * 监听网络的广播
     */
    private var netWorkReceiver: NetworkReceiver? = null

    /**
     * 当前网络类型
     */
    private var currentNetworkType: Int? = null

    /**
     * 测速消息处理
     */
    private val speedTestHandler = object : Handler() {}

    override fun getInflater(): (LayoutInflater) -> ActivityRenlatorNetworkSpeedTestBinding =
        ActivityRenlatorNetworkSpeedTestBinding::inflate

    override fun initView() {
        // Pivots of 0.5 relative to self on both axes spin the ring around its own centre, one
        // full turn every 2000 ms, restarting without end.
        val animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 2000
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = Animation.INFINITE
        // 匀速旋转
        animation.interpolator = LinearInterpolator()
        viewBinding.ivCircleProgress.startAnimation(animation)

        viewBinding.titleBar2.getLeftIcon {
            it.setOnClickListener {
                Tracker.onClick(it)
                onBackPressed()
            }
        }
        // The test starts before the receiver below is registered, so currentNetworkType is still
        // null until the first broadcast arrives. Null is not -1, so a result arriving then is
        // treated as online.
        startSpeedTest()

        netWorkReceiver = object : NetworkReceiver() {
            override fun onNetworkChange(networkType: Int) {
                // The type is stored before any branching, so later callbacks and retry clicks
                // always see the most recent broadcast.
                currentNetworkType = networkType
                // 断网后，更新网络状态
                if (networkType == -1) {
                    // 关闭测速
                    speedTestHandler.removeMessages(0)
                    // A -1 stops the pending test and switches to the failure panel, and the
                    // labels below are still updated in the same call.
                    TRTCManager.get().renlatorRtcController?.stopSpeedTest()
                    // 更新页面状态
                    networkSpeedTestFailure()
                }
                // 0 selects the Wi-Fi text, 1 the mobile-network text, and any other value, -1
                // included, the disconnected text. Both labels get the same string.
                val content = when (networkType) {
                    0 -> {
                        "已连接WiFi"
                    }
                    1 -> {
                        "已连接移动网络"
                    }
                    else -> {
                        "网络连接已断开"
                    }
                }
                viewBinding.tvNetworkType.text = content
                viewBinding.tvNetworkType2.text = content
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered here and unregistered in onDestroy, so network updates keep arriving while
        // the activity is stopped.
        registerReceiver(netWorkReceiver, intentFilter)
    }

    private fun startSpeedTest() {
        // Each call posts message 0 for 1000 ms later and switches back to the checking panel
        // before asking the SDK. This lets initView, the retry link and onRestart all reuse it.
        speedTestHandler.sendEmptyMessageDelayed(0, 1 * 1000)
        viewBinding.conChecking.visibility = View.VISIBLE
        viewBinding.conResult.visibility = View.GONE

        // Both expected bandwidths are passed as 0. If renlatorRtcController is null, no test runs
        // and no callback comes, so the checking panel stays up.
        TRTCManager.get().renlatorRtcController?.startSpeedTest(
            expectedUpBandwidth = 0,
            expectedDownBandwidth = 0,
            listener = object : ISpeedTestResultCallback {
                // Every callback first removes message 0. The network type is read at callback
                // time, so a disconnect reported before the result wins over whatever the result
                // holds.
                override fun onSpeedTestResult(result: TRTCCloudDef.TRTCSpeedTestResult?) {

                    // 先取消倒计时
                    speedTestHandler.removeMessages(0)

                    // 当前没网，直接提示“测试失败”，并提供“重新测试”的提示
                    if (currentNetworkType == -1) {
                        networkSpeedTestFailure()
                    } else {
                        // 统计网络测速结果
                        val trtcQualityMap = JSONObject()
                        // The event is logged for every callback made while not disconnected,
                        // failed tests included. With a null result all four fields are null.
                        trtcQualityMap.put("quality", result?.quality)
                        trtcQualityMap.put("rtt", result?.rtt)
                        trtcQualityMap.put("upLostRate", result?.upLostRate)
                        trtcQualityMap.put("downLostRate", result?.downLostRate)
                        AppLog.onEventV3("VideoCallTRTCQuality", trtcQualityMap)
                        // A null result changes no view, which leaves the checking panel visible;
                        // onRestart would then run the test again.
                        if (result != null) {
                            if (result.success) {
                                viewBinding.conChecking.visibility = View.GONE
                                viewBinding.conResult.visibility = View.VISIBLE
                                // Hides any retry text that an earlier failure may have shown.
                                viewBinding.tvTestFailure.visibility = View.GONE
                                // 展示结果卡片
                                viewBinding.conNetworkSummary.visibility = View.VISIBLE
                                // 更新页面
                                when (result.quality) {
                                    // Quality buckets are 1–2 good, 3 medium and 4–6 poor. Any
                                    // other value matches no branch: the result panel shows, but
                                    // the summary keeps whatever text and style it had before.
                                    1, 2 -> {
                                        // 好
                                        viewBinding.tvNetworkQuality.text = "好"
                                        viewBinding.tvNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.func_online)
                                        )
                                        viewBinding.icNetworkQuality.setText(StyleR.string.checkbox_circle_fill)
                                        viewBinding.icNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.func_online)
                                        )
                                        // 网络质量结果概要描述背景
                                        viewBinding.conNetworkSummary
                                            .setBackgroundResource(R.drawable.shape_linear_gradient_light_green)
                                        // 网络优化建议
                                        viewBinding.tvNetworkSuggestion.visibility = View.GONE
                                        // 网络质量概要描述
                                        viewBinding.tvNetworkDesc.text = "当前网络情况很好，可以顺利进行视频"
                                        // 测速网络质量参数
                                        appendNetworkQualityParameters(result)
                                    }
                                    // Medium shows the suggestion line; the quality word uses
                                    // theme01 while the icon uses func_warn.
                                    3 -> {
                                        // 一般
                                        viewBinding.tvNetworkQuality.text = "一般"
                                        viewBinding.tvNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.theme01)
                                        )
                                        viewBinding.icNetworkQuality.setText(StyleR.string.alert_fill)
                                        viewBinding.icNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.func_warn)
                                        )
                                        // 网络质量结果概要描述背景
                                        viewBinding.conNetworkSummary
                                            .setBackgroundResource(R.drawable.shape_linear_gradient_light_yellow)
                                        // 网络优化建议
                                        viewBinding.tvNetworkSuggestion.visibility = View.VISIBLE
                                        // 网络质量概要描述
                                        viewBinding.tvNetworkDesc.text =
                                            "视频可能会出现卡顿，可以尝试以下方式改善网络情况："
                                        // 建议场景
                                        viewBinding.tvNetworkSuggestion.text =
                                            "切换网络环境/重启设备网络/重新进入通话"
                                        // 测速网络质量参数
                                        appendNetworkQualityParameters(result)
                                    }
                                    // Poor colours both the word and the icon with func_warn and
                                    // shows the same suggestion text as medium.
                                    4, 5, 6 -> {
                                        // 差
                                        viewBinding.tvNetworkQuality.text = "差"
                                        viewBinding.icNetworkQuality.setText(StyleR.string.alert_fill)
                                        viewBinding.tvNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.func_warn)
                                        )
                                        viewBinding.icNetworkQuality.setTextColor(
                                            ContextCompat.getColor(this@RenlatorNetworkSpeedTestActivity, StyleR.color.func_warn)
                                        )
                                        // 网络质量结果概要描述背景
                                        viewBinding.conNetworkSummary
                                            .setBackgroundResource(R.drawable.shape_linear_gradient_light_red)
                                        // 网络优化建议
                                        viewBinding.tvNetworkSuggestion.visibility = View.VISIBLE
                                        // 网络质量概要描述
                                        viewBinding.tvNetworkDesc.text = "无法顺利进行视频咨询，建议："
                                        // 建议场景
                                        viewBinding.tvNetworkSuggestion.text = "切换网络环境/重启设备网络/重新进入通话"
                                        // 测速网络质量参数
                                        appendNetworkQualityParameters(result)
                                    }
                                }
                            } else {
                                // 更新页面为失败重试
                                networkSpeedTestFailure()
                            }
                        }
                    }
                }
            })
    }


    /**
     * 测试失败后的UI显示
     */
    private fun networkSpeedTestFailure() {
        // Shared by disconnect, disconnected callback and unsuccessful result: it hides both the
        // checking panel and the summary card and shows only the retry text.
        viewBinding.conChecking.visibility = View.GONE
        viewBinding.conResult.visibility = View.VISIBLE
        // 取消结果卡片显示
        viewBinding.conNetworkSummary.visibility = View.GONE
        // The click and bold spans use fixed offsets 7 and 11, so which part of
        // speed_test_failure_try_again is tappable depends on that string's wording in each
        // locale.
        val tryAgain = getString(R.string.speed_test_failure_try_again)
        val redo = SpannableStringUtil.Builder(tryAgain)
            .clickSpan(true, 7, 11, object : SpannableStringUtil.OnSpanClickListener {
                override fun onSpanClick(view: View) {
                    // The network type is checked at click time; while it is -1 a toast is shown
                    // and no test starts.
                    if (currentNetworkType == -1) {
                        // 当前无网络，直接提示去检测
                        ToastUtils.showShort(getString(R.string.no_network_connect))
                    } else {
                        startSpeedTest()
                    }
                }
            })
            .styleSpan(Typeface.BOLD, 7, 11)
            .build()
        viewBinding.tvTestFailure.text = redo
        viewBinding.tvTestFailure.visibility = View.VISIBLE
        // A transparent highlight stops a coloured box from being drawn over the span while it is
        // pressed.
        viewBinding.tvTestFailure.highlightColor = resources.getColor(android.R.color.transparent)
        // Without LinkMovementMethod the TextView would not pass touches to the click span.
        viewBinding.tvTestFailure.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 根据网络质量结果概要卡片，加载网络质量概要描述文字
     * @param result 网络测速结果
     */
    fun appendNetworkQualityParameters(
        result: TRTCCloudDef.TRTCSpeedTestResult
    ) {
        // 1.创建测试参数
        val testParameters: MutableMap<String, String> = LinkedHashMap()
        // LinkedHashMap keeps insertion order, so the rows appear as upLostRate, downLostRate,
        // rtt.
        testParameters["upLostRate"] = result.upLostRate.toString()
        testParameters["downLostRate"] = result.downLostRate.toString()
        testParameters["rtt"] = result.rtt.toString()

        // 2.将测试参数性通过布局增加到视图
        viewBinding.linearNetworkParameters.visibility = View.VISIBLE
        // Each call replaces the rows the container already holds with three new ones.
        viewBinding.linearNetworkParameters.removeAllViews()
        for ((key, value) in testParameters) {
            // Inflated with the container as parent but not attached; addView below attaches it
            // with the params built in this loop.
            val parameter = LayoutInflater.from(this).inflate(
                R.layout.item_network_quality_parameters,
                viewBinding.linearNetworkParameters, false
            )
            val name = parameter.findViewById<TextView>(R.id.tv_parameter_name)
            // This local name shadows the result parameter for the rest of the loop body.
            val result = parameter.findViewById<TextView>(R.id.tv_parameter_result)
            name.text = key
            result.text = value
            val linearLayout = LinearLayout
                .LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Every row gets a 10 dp top margin, converted to pixels for the device density.
            linearLayout.topMargin = QMUIDisplayHelper.dpToPx(10)
            viewBinding.linearNetworkParameters.addView(parameter, linearLayout)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground clears message 0 and stops the SDK test; a new test starts from
        // initView, the retry link, or onRestart if the test was still checking.
        speedTestHandler.removeMessages(0)
        TRTCManager.get().renlatorRtcController?.stopSpeedTest()
    }

    override fun onRestart() {
        super.onRestart()
        // 返回页面时，若测速未完成则重新测速
        if (viewBinding.conChecking.visibility == View.VISIBLE) {
            startSpeedTest()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, ending network updates along with the activity.
        unregisterReceiver(netWorkReceiver)
    }

    var count: Int = 0
}
