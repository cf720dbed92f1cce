/*
 * Shows recommended consulting plans as a horizontal card list that snaps one card at a time, with
 * a dot indicator, above an embedded web page whose height follows its content. Every resume asks
 * the view model to fetch plans and visitor assets again. The observers in initData then refill
 * the adapter, rebuild the dots, and load the intro URL only when it has changed. Once the page
 * finishes loading, a delayed JavaScript call reports the document height through the "android"
 * bridge, and the container is resized at most five times. Card buttons open order creation, and
 * onDestroy cancels pending callbacks before it releases the web manager.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendPlanCardAdapter
import com.ralrato.cygnus_app_hybrid.arch.RecommendPlanV2ViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityRecommendPlanListV2Binding
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.dialog.PlanIntroDialog
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils
import org.json.JSONObject

class RecommendConsultingPlanListV2Activity : BaseActivity<RecommendPlanV2ViewModel, ActivityRecommendPlanListV2Binding>() {

    /**
     * Filled from the "sku_id" extra by the ARouter injector, and sent with every plan fetch in
     * onResume.
     */
    @JvmField
    var skuId: String = ""

    /**
     * Passed unchanged to the order screen as "back_action".
     */
    @JvmField
    var backAction: Int = 0

    @JvmField
    var sourcePage: String? = null
    /**
     * Kept so the intro page can be reloaded, the height script can be run, and the page can be
     * released in onDestroy.
     */
    private var webManager: RenlatorWebManager.Builder? = null
    private val adapter by lazy { RecommendPlanCardAdapter() }
    private val linearLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    /**
     * Posts the delayed height probe; onDestroy clears it so the probe cannot run after the web
     * manager is released.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * Last page height in dp that was applied, so a repeated report of the same height causes no
     * layout pass.
     */
    private var lastHeight = 0
    private var maxTryCount = 0 // 限制根据网页内容调整高度的次数

    override fun getInflater(): (LayoutInflater) -> ActivityRecommendPlanListV2Binding {
        return ActivityRecommendPlanListV2Binding::inflate
    }

    override fun fitSystemWindows() = false

    override fun setStatusBarHeight() = true

    override fun initView() {
        viewBinding.tvRightIcon.visibility = View.VISIBLE
        viewBinding.tvRightIcon.setText(R.string.customer_service_line)
        viewBinding.tvRightIcon.setOnClickListener {
            val assistantGroupId = VisitorCacheUtils.assistantGroupId
            val assistantGroupName = CacheUtil.get().getTargetUserName(assistantGroupId)
            TIMRoomManager.arouteToConversationActivityOnly(
                "/visitor/CHAT_ACTIVITY",
                assistantGroupId,
                assistantGroupName
            )
        }

        viewBinding.rvPlanList.adapter = adapter
        viewBinding.rvPlanList.layoutManager = linearLayoutManager
        viewBinding.rvPlanList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last card gets a 10dp right gap, so the list does not end flush with
                // the screen edge.
                if (parent.getChildLayoutPosition(view) == adapter.data.size - 1) {
                    outRect.right = QMUIDisplayHelper.dpToPx(10)
                }
            }
        })
        PagerSnapHelper().attachToRecyclerView(viewBinding.rvPlanList)
        viewBinding.rvPlanList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滑动停止
                    // Returns -1 while no card is fully visible; changeDotIndex ignores that
                    // value.
                    changeDotIndex(linearLayoutManager.findFirstCompletelyVisibleItemPosition())
                }
            }
        })
        // 初始化 webMgr
        webManager = RenlatorWebManager.Builder(this)
            .setWebViewContainer(viewBinding.webviewContainer)
            .setJsBridgeInterfaceArray(arrayOf(Pair(GetWebviewContentHeight(),"android")))
            .setJSNavigationListener(routerApi)
            .setWebStatusListener(listener)
            .apply { build() }

        // Falls back to a fixed label when the caller passed no sourcePage.
        SensorDataHelper.reportViewPlanListEvent(sourcePage ?: "未知")
        adapter.addChildClickViewIds(R.id.btn_choose_plan, R.id.iv_qy_wechat, R.id.ll_discount_info)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // Both the choose button and the discount row open order creation for this card's
                // SKU and category.
                R.id.btn_choose_plan, R.id.ll_discount_info -> {// 选择该套餐
                    val jsonObject = JSONObject()
                    jsonObject.put("renlator_product_name", item.name)
                    VisitorEventUploadManager.reportSensorData("clickSelectThisPlan",jsonObject)
                    ARouter.getInstance()
                        .build("/visitor/CREATE_ORDER_ACTIVITY")
                        .withString("sku_id", item.skuId)
                        .withInt("back_action", backAction)
                        .withString("planType", item.skuCategory)
                        .navigation()
                }
            }
        }

        viewBinding.ivPlanIntro.clickWithTrigger {
            planIntroDialog.setScrollEnable(false)
            planIntroDialog.show()
        }

        viewBinding.ivScrollTop.setOnClickListener {
            viewBinding.scrollLayout.smoothScrollTo(0, 0,100)
        }

        viewBinding.scrollLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val tabTop = viewBinding.scrollLayout.height
            if (tabTop > 0) {
                if (scrollY >= tabTop) {
                    viewBinding.ivScrollTop.visibility = View.VISIBLE
                } else {
                    viewBinding.ivScrollTop.visibility = View.GONE
                }
            }
        })

        viewBinding.ivQyWechat.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickAddWechatAt2WeeksPlan",null)
            RenlatorWebManager.Builder(this).setLoadUrl("https://wecom.example/ca/contact-placeholder").build()
        }
    }

    override fun initData() {
        mViewModel?.visitorInfo?.observe(this) {
            // 无萤期豆，且无已支付订单，展示找人工微信图标
            if (it.couponNumber == 0L && it.paidOrderNumber==0) {
                VisitorEventUploadManager.reportSensorData("showAddWechatAt2WeeksPlan",null)
                viewBinding.ivQyWechat.visibility = View.VISIBLE
            }else{
                viewBinding.ivQyWechat.visibility = View.GONE
            }
        }
        mViewModel?.recommendConsultPlanData!!.observe(this) {
            val skuList = it.skuList
            if (skuList != null) {
                // Replaces the whole list and rebuilds the dots, so the dot count always matches
                // the card count.
                adapter.setNewInstance(skuList.toMutableList())
                initDots(skuList.size)
            }
            val newUrl = it.introUrl.appendRenlatorUserInfo()
            // onResume refetches every time, so this check keeps a repeated fetch with the same
            // intro URL from reloading the page and resetting its measured height.
            if (lastLoadUrl != newUrl) {
                webManager?.let { builder ->
                    RenlatorWebManager.loadUrl(builder, newUrl)
                }
                lastLoadUrl = newUrl
            }
        }
    }

    /**
     * Declared after initData but initialized with the object, so the first comparison is against
     * an empty string.
     */
    private var lastLoadUrl = ""

    override fun onResume() {
        super.onResume()
        // Refetching here refreshes the cards and the WeChat icon whenever the user returns, for
        // example from the order screen.
        mViewModel?.getRecommendPlanList(skuId)
        mViewModel?.getVisitorAssetsInfo()

    }

    private val listener = object : OnWebViewStatusListener {
        override fun onShowFileChooser(intent: Intent): Boolean {
            return false
        }

        override fun onReceivedTitle(title: String?) {
        }

        override fun onPageStarted() {
        }

        override fun onPageFinished(url: String?) {
            // Makes the first child of the container transparent so the layout behind the page
            // shows through.
            viewBinding.webviewContainer.getChildAt(0).setBackgroundColor(0x00000000)
            Logger.d("RenlatorWebView", "onPageFinished")
            // Height is measured only after the page has finished, and then after a further
            // one-second delay in invokeJavaScript.
            invokeJavaScript()
        }

        override fun onProgressChanged(newProgress: Int) {
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
        }
    }

    private val routerApi by lazy {
        object : RenlatorJsRouterApi {
            /**
             * Routes page navigation requests into the app's visitor routing; the extra bean, when
             * present, is applied to the built route.
             */
            override fun navigation(path: String) {
                VisitorNavigationUtils.navigation(this@RecommendConsultingPlanListV2Activity, path)
            }

            override fun navigationWithExtra(path: String, bean: NavigationMethodExtraBean) {
                VisitorNavigationUtils.navigation(this@RecommendConsultingPlanListV2Activity, path) {
                    VisitorNavigationUtils.withNavigationExtraBean(it, bean)
                }
            }
        }
    }
    private val planIntroDialog by lazy {
        PlanIntroDialog(this)
    }

    var dotsView: MutableList<View> = mutableListOf()
    /**
     * Rebuilds every dot on each data update and selects the visible card's dot again. A 5dp dot with a 5dp start
     * margin gives 10dp per dot, so 4 cards take 40dp.
     */
    private fun initDots(number: Int) {
        viewBinding.linearIndicator.removeAllViews()
        dotsView.clear()
        // 创建小圆点, 添加到容器中
        val dotSize = QMUIDisplayHelper.dp2px(this, 5)

        val layoutParams = LinearLayout.LayoutParams(
            dotSize,
            dotSize
        )
        //把小圆点间的距离设置成与圆点大小相同
        layoutParams.marginStart = dotSize

        // One LayoutParams instance is shared by every dot, so all dots have the same size and
        // margin.
        for (i in 0 until number) {
            val dotView = View(this);
            viewBinding.linearIndicator.addView(dotView, layoutParams);
            dotsView.add(dotView);
        }
        // Selects the fully visible card's dot, or the first dot when none is laid out yet.
        val current = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        changeDotIndex(if (current >= 0) current else 0)
    }

    fun changeDotIndex(index: Int){
        // A negative index leaves every dot as it was; an index past the end turns every dot
        // unselected.
        if (index < 0){
            return
        }
        for (i in 0 until dotsView.size) {

            dotsView[i].setBackgroundResource(if (index == i) R.drawable.shape_plan_list_dot_selected else R.drawable.shape_plan_list_dot_unselected)
        }
    }

    override fun onDestroy() {
        // Pending callbacks are removed before release, because the delayed probe holds the
        // Builder and would otherwise call loadUrl on a released page.
        mHandler.removeCallbacksAndMessages(null)
        webManager?.let {
            RenlatorWebManager.release(it)
        }
        webManager = null
        super.onDestroy()
    }

    /**
     * Registered under the name "android", which is the object the injected script calls.
     */
    inner class GetWebviewContentHeight {
        @JavascriptInterface
        fun onContentHeightGet(nvcVal: String) {
            // The value arrives as text and may be fractional; for example, "812.5" becomes 812.
            val height = nvcVal.toFloat().toInt()
            // Rejects zero or negative heights and repeats of the last height, and stops after
            // five accepted reports so a page that keeps changing height cannot resize the
            // container forever.
            if(height > 0 && height != lastHeight && maxTryCount < 5) {
                maxTryCount += 1
                // Bridge methods are not called on the main thread, so the layout change is posted
                // to the UI thread.
                runOnUiThread {
                    // 在网页内容高度之外额外留出20dp
                    val delta = 20
                    // Adds 20dp before converting to pixels; for example, 812 becomes 832dp.
                    val h = QMUIDisplayHelper.dpToPx(height + delta)
                    lastHeight = height
                    viewBinding.webviewContainer.layoutParams.also {
                        it.height = h
                        viewBinding.webviewContainer.layoutParams = it
                        Log.d("RenlatorWebView","$nvcVal\t${it.height}")
                    }
                }
            }
        }
    }
    private fun invokeJavaScript() {
        webManager?.let {
            mHandler.postDelayed({
                try {
                    // Reads document.body.scrollHeight in the page and passes it to
                    // onContentHeightGet in GetWebviewContentHeight.
                    val javascript = "javascript:android.onContentHeightGet(document.body.scrollHeight)"
                    RenlatorWebManager.loadUrl(it, javascript)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("RenlatorWebView","invokeJavaScript${Unit}")
                }
            },1000)
        }
    }
}
