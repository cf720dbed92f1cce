/*
 * Shows the recommended consult plans from the fragment's view model as stacked cards, highlights
 * the chosen one, and loads that plan's HTML detail into a web view. Each list emission runs
 * through addPlanList, which builds the cards and sets a fixed list height, and then through
 * changeChoosePos, which restyles the cards, loads the detail URL and may publish the plan to the
 * host PayViewModel's choosePlanModel. choosePos is the state these methods share, and card child
 * indexes must match plan indexes. When a page finishes loading, a script reports the body height
 * back through a JavaScript bridge, and the web container is resized to fit. getInstance supplies
 * the TYPE and sku_id arguments that initView reads.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultPlanViewModel
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentPlanBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RecommendConsultingPlanListActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant.ConsultPlanType.PURE_TEXT_PLAN
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant.ConsultPlanType.STANDARD_CONSULT_PLAN

class PlanFragment : BaseFragment<ConsultPlanViewModel, FragmentPlanBinding>() {
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlanBinding = FragmentPlanBinding::inflate

    //当前选择plan的index
    private var choosePos = 0

    //宿主Activity的ViewModel
    private var mParentPayViewModel: PayViewModel? = null

    //方案类型
    private var planType: String? = null

    //是否显示更多方案
    private var showedMorePlan = false

    //是否有更多方案
    private var hasMorePlan = true

    /**
     * Number of cards shown before the load-more footer is added; lists of this size or smaller
     * are always shown in full.
     */
    private var minShow = 4

    /**
     * Preselected sku id from the arguments. changeChoosePos uses it once and then clears it,
     * whether or not a plan matched.
     */
    var skuId: String = ""

    /**
     * Makes only the first non-empty list emission schedule the delayed detail load in initView.
     */
    private var isFirstLoadUrl = true

    private var listener: OnWebViewStatusListener = object : OnWebViewStatusListener {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {

        }

        override fun onPageStarted() {

        }

        // After each page load, runs a script that reads the rendered body height and passes it to
        // the object registered as "android", which is GetWebviewContentHeight.
        override fun onPageFinished(url: String?) {
            RenlatorWebManager.loadUrl(
                webManager,
                "javascript:android.onContentHeightGet(document.body.getBoundingClientRect().height)"
            )
        }

        override fun onProgressChanged(newProgress: Int) {

        }

        override fun onReceivedTitle(title: String?) {

        }

        override fun onShowFileChooser(intent: Intent): Boolean {
            return false
        }
    }
    /**
     * Lazy, so requireActivity and viewBinding are available by the time initView first touches
     * it. The bridge name "android" must match the script sent in onPageFinished.
     */
    private val webManager: RenlatorWebManager.Builder by lazy {
        RenlatorWebManager.Builder(requireActivity() as ComponentActivity)
            .setWebViewContainer(viewBinding!!.flContainer)
            .setJsBridgeInterfaceArray(
                arrayOf(
                    Pair(
                        GetWebviewContentHeight(),
                        "android"
                    )
                )
            )
    }

    inner class GetWebviewContentHeight {
        @JavascriptInterface
        fun onContentHeightGet(nvcVal: String) {
            // The height arrives as text such as "523.5"; toFloat then toInt truncates it to 523,
            // which is then treated as dp.
            val heightDp = nvcVal.toFloat().toInt()
            // JavascriptInterface methods run off the main thread, so the layout change is posted
            // to the UI thread.
            requireActivity().runOnUiThread {
                val layoutParams = viewBinding!!.flContainer.layoutParams
                layoutParams.height =
                    QMUIDisplayHelper.dpToPx(heightDp)
                viewBinding!!.flContainer.layoutParams = layoutParams
                Logger.e("GetWebviewContentHeight", nvcVal + "\t" + layoutParams.height)
            }
        }

    }


    override fun initView() {

        mParentPayViewModel = getActivityViewModel(
            PayViewModel::class.java
        )
        // TYPE picks the description text and decides whether the automatic first selection is
        // published to the host.
        planType = arguments?.getString("TYPE", "")
        // getString with a default returns "" for a missing key, so the value is null only when
        // the fragment has no arguments.
        skuId = arguments?.getString("sku_id", "")!!

        webManager.setWebStatusListener(listener)
        webManager.build()
        viewBinding.apply {
            if (STANDARD_CONSULT_PLAN.value == planType) {
                tvPlanSimpleDesc.text = "主要通过语音 / 视频的方式进行咨询"
            } else {
                tvPlanSimpleDesc.text = "主要通过文字的方式进行咨询"
            }

            ivScrollTop.setOnClickListener {
                viewBinding.scrollLayout.smoothScrollTo(0, 0, 100)
            }
            // Shows the scroll-to-top button once scrollY reaches the host's mVPHeight. While that
            // height is 0 or less, the button's visibility is left unchanged.
            scrollLayout.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                (requireActivity() as RecommendConsultingPlanListActivity).mVPHeight
                    .apply {
                        if (this > 0) {
                            if (scrollY >= this) {
                                ivScrollTop.visibility = View.VISIBLE
                            } else {
                                ivScrollTop.visibility = View.GONE
                            }
                        }
                    }
            }
            // A cancelled history order triggers a fresh plan request, and the new emission
            // rebuilds the cards through the observer below.
            mParentPayViewModel?.cancelHistoryOrderResult!!.observe(this@PlanFragment) {
                mViewModel?.getRecommendConsultPlan(
                    CacheUtil.get().id,
                    planType.orEmpty(),
                    skuId
                )
            }
            mParentPayViewModel?.chooseConsultData!!.observe(this@PlanFragment) {
                // For pure-text plans whose chosen consultant does not accept text plans, a tip is
                // shown. Tapping the tip asks the host for a replacement recommendation.
                if (it != null && PURE_TEXT_PLAN.value == planType && it.consultant?.acceptTextPlan == false) {
                    viewBinding.conTipConsultantNotMatchPlan.visibility = View.VISIBLE
                    viewBinding.conTipConsultantNotMatchPlan.setOnClickListener {
                        //请求递补推荐消诊
                        mParentPayViewModel?.getRecommendConsult()
                    }
                } else {
                    viewBinding.conTipConsultantNotMatchPlan.visibility = View.GONE
                }
            }

            //根据接口返回的 consultPlan 添加相应view
            mViewModel?.recommendConsultPlanData!!.observe(this@PlanFragment) { planList ->
                if (!planList.isNullOrEmpty() && choosePos >= planList.size) choosePos = 0
                // choosePos was reset above if the new list is shorter; for example, index 5 with
                // 3 plans becomes 0. Cards are rebuilt even for an empty list, which only clears
                // the old ones.
                addPlanList(planList)
                if (planList.isNullOrEmpty()) return@observe
                //更新默认选中
                changeChoosePos(choosePos, choosePos, true)
                // The first non-empty emission loads the selected plan's detail again after 500
                // ms, posted on the list view.
                if (isFirstLoadUrl) {
                    linearPlanList.postDelayed({
                        // choosePos is read when the delayed task runs, so a card tapped within
                        // the 500 ms is the one loaded.
                        val planModelV3 = planList[choosePos]
                        RenlatorWebManager.loadUrl(webManager, planModelV3.detailMobileHtml)
                    }, 500)
                    isFirstLoadUrl = false
                }
            }
        }

    }

    /**
     * add plan item view
     */
    fun addPlanList(planList: List<ConsultPlanModelV3>?) {
        // Every card has a fixed height, so the list's height is set to the sum of the values
        // returned by addPlanItemView, plus the footer when one is shown.
        viewBinding.linearPlanList.removeAllViews()
        //间距10dp
        val minPaddingLeft = QMUIDisplayHelper.dpToPx(10)
        //item高度80dp
        val maxPlanListHeight =
            QMUIDisplayHelper.dpToPx(80)
        //底部加载更多view高度
        val footerHeight = QMUIDisplayHelper.dpToPx(36)

        planList?.let {
            if (it.isNotEmpty()) {
                // Above minShow, showedMorePlan decides between all cards and the first minShow
                // plus a footer. Example in dp with 6 plans, collapsed: 4 cards of 80 + 10 top
                // margin give 360, and the 36 footer plus its 10 margin gives 406 in all.
                // Expanded: 6 × 90 + 10 bottom margin on the last card gives 550.
                val addPlanListHeight = if (it.size > minShow) {
                    hasMorePlan = true
                    if (showedMorePlan) {
                        planList.mapIndexed { index, planModelV3 ->
                            addPlanItemView(index, planModelV3, index == planList.size - 1)
                        }.sum()
                    } else {
                        val minHeight = planList.subList(0, minShow).mapIndexed { index, planModelV3 ->
                            addPlanItemView(index, planModelV3)
                        }.sum()
                        val linearFooter =
                            LayoutInflater.from(requireContext())
                                .inflate(
                                    R.layout.item_load_more_footer_view,
                                    viewBinding.linearPlanList,
                                    false
                                )
                        val lpFooter = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            footerHeight
                        ).apply {
                            topMargin = minPaddingLeft
                        }
                        viewBinding.linearPlanList.addView(linearFooter, lpFooter)
                        // The expansion lasts for the fragment's life. The list is rebuilt from
                        // the view model's current value, not from the planList captured here.
                        linearFooter.setOnClickListener {
                            showedMorePlan = true
                            val recommendConsultPlanData =
                                mViewModel?.recommendConsultPlanData!!.value
                            addPlanList(recommendConsultPlanData)
                        }
                        minHeight + footerHeight + minPaddingLeft
                    }
                } else {
                    // Short lists are shown in full, with a bottom margin on the last card; for
                    // example, 3 plans give 3 × 90 + 10 = 280 dp.
                    hasMorePlan = false
                    it.mapIndexed { index, planModelV3 ->
                        addPlanItemView(index, planModelV3, index == it.size - 1)
                    }.sum()
                }
                // The params are reassigned so the new height takes effect.
                viewBinding.linearPlanList.layoutParams.apply {
                    height = addPlanListHeight
                }.also {
                    viewBinding.linearPlanList.layoutParams = it
                }
            }
        }
    }

    /**
     * 动态添加方案 item view
     */
    fun addPlanItemView(index: Int, item: ConsultPlanModelV3, isLast: Boolean = false): Int {
        //间距10dp
        val minPaddingLeft =
            QMUIDisplayHelper.dpToPx(10)
        //item高度80dp
        val maxPlanListHeight =
            QMUIDisplayHelper.dpToPx(80)
        // Inflated with no parent, so layout params are set by hand just below.
        val linearMainItem =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.item_plan_sale_info, null, false)
        linearMainItem.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                maxPlanListHeight
            )
            // index is fixed per card, while choosePos is read at tap time as the position to
            // un-highlight.
            setOnClickListener {
                changeChoosePos(choosePos, index)
            }
            //更新item 界面数据
            findViewById<View>(R.id.tv_plan_name).apply {
                (this as TextView).text = item.subTitle
            }
            findViewById<View>(R.id.tv_sale_info).apply {
                (this as TextView).text = item.salePoint
            }
            findViewById<View>(R.id.tv_plan_info).apply {
                (this as TextView).text = item.skuDesc
            }
            findViewById<View>(R.id.tv_price).apply {
                // The initial highlight follows choosePos at build time, using the same colors and
                // backgrounds that changeChoosePos applies later.
                if (index == choosePos) {
                    (this as TextView).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorf47714
                        )
                    )
                    linearMainItem.setBackgroundResource(R.drawable.shape_12_radius_theme_border_fffce6)
                } else {
                    (this as TextView).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color5c
                        )
                    )
                    linearMainItem.setBackgroundResource(R.drawable.shape_12_radius_white_background_and_1_border)
                }

            }

        }.also {
            val tvSaleInfo = it.findViewById<TextView>(R.id.tv_sale_info)
            if (TextUtils.isEmpty(item.salePoint)) {
                tvSaleInfo.visibility = View.GONE
            }
            // The span starts at index 1, so the first character of the formatted price keeps its
            // normal size and the rest is drawn 1.6 times larger.
            val priceStr = QMUILangHelper.regularizePrice2(item.price)
            val sizeSpan = RelativeSizeSpan(1.6f)
            val ss = SpannableString(priceStr)
            ss.setSpan(sizeSpan, 1, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tvPrice = it.findViewById<TextView>(R.id.tv_price)
            tvPrice.text = ss
            // originalPriceStr is parsed as HTML markup; the view is hidden when it is null or
            // empty.
            if (TextUtils.isEmpty(item.originalPriceStr)) {
                it.findViewById<View>(R.id.tv_origin_price).visibility = View.GONE
            } else {
                it.findViewById<View>(R.id.tv_origin_price).apply {
                    (this as TextView).text = Html.fromHtml(item.originalPriceStr)
                }

            }
        }.apply {
            layoutParams.apply {
                // This cast works because LinearLayout.LayoutParams were assigned when the card
                // was inflated.
                val lpItem = layoutParams as LinearLayout.LayoutParams
                lpItem.apply {
                    topMargin = minPaddingLeft
                    if (isLast)
                        bottomMargin = minPaddingLeft
                }
            }
            // Cards are appended in index order, so each child index equals its plan index;
            // changeChoosePos depends on this.
            viewBinding.linearPlanList.addView(this, layoutParams)
        }

        // Returns 80 dp plus the margins, which is 90 dp for a normal card and 100 dp for a last
        // card.
        return maxPlanListHeight + (linearMainItem.layoutParams as LinearLayout.LayoutParams).topMargin + (linearMainItem.layoutParams as LinearLayout.LayoutParams).bottomMargin
    }

    /**
     * update plan data
     */
    fun updateChoosePos() {
        // Republishes the currently chosen plan to the host. It does nothing when the index is
        // negative, outside the list or the data is absent.
        if (choosePos < 0)
            return
        val recommendConsultPlanData = mViewModel?.recommendConsultPlanData
        recommendConsultPlanData?.value?.getOrNull(choosePos)?.let {
            mParentPayViewModel?.choosePlanModel!!.value = it
        }
    }

    /**
     * change choose plan
     */
    fun changeChoosePos(oldPos: Int, newPos: Int, isFirst: Boolean = false) {
        // Finds cards by child index. On the first call oldPos equals newPos, so the same card is
        // reset and then highlighted.
        viewBinding.linearPlanList.getChildAt(oldPos)
            .findViewById<TextView>(R.id.tv_price)
            .apply {
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color5c
                    )
                )

            }
        viewBinding.linearPlanList.getChildAt(oldPos)
            .setBackgroundResource(R.drawable.shape_12_radius_white_background_and_1_border)
        viewBinding.linearPlanList.getChildAt(newPos)
            .setBackgroundResource(R.drawable.shape_12_radius_theme_border_fffce6)
        viewBinding.linearPlanList.getChildAt(newPos)
            .findViewById<TextView>(R.id.tv_price)
            .apply {
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorf47714
                    )
                )

            }

        // Loads the new plan's detail page and stores its index before deciding whether to publish
        // it.
        with(mViewModel?.recommendConsultPlanData!!.value!![newPos]) {
            RenlatorWebManager.loadUrl(webManager, this.detailMobileHtml)
            choosePos = newPos
            // A preselected skuId wins once: the plan is published only if its id matches. skuId
            // is then cleared, so later calls follow the normal rules.
            if (!TextUtils.isEmpty(skuId)) {
                if (skuId == this.id) {
                    mParentPayViewModel?.choosePlanModel!!.value = this
                }
                skuId = ""
                return
            }
            // A user tap always publishes. The automatic first selection publishes only for
            // standard consult plans, so other plan types wait for a tap.
            if (!isFirst) {
                mParentPayViewModel?.choosePlanModel!!.value = this

            } else {
                if (STANDARD_CONSULT_PLAN.value == planType) {
                    mParentPayViewModel?.choosePlanModel!!.value = this
                }

            }

        }

    }

    override fun onDestroy() {
        // Releases the web manager before the base fragment's own teardown.
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }


    companion object {
        /**
         * The argument keys must match the ones initView reads: TYPE and sku_id.
         */
        fun getInstance(planType: String, skuId: String): PlanFragment {
            val bundle = Bundle()
            bundle.putString("TYPE", planType)
            bundle.putString("sku_id", skuId)
            val planFragment = PlanFragment()
            planFragment.arguments = bundle
            return planFragment
        }

    }
}
