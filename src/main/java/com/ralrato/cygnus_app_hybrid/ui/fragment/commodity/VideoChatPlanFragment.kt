/*
 * Renders plans from the view model's plan-list LiveData as cards in a LinearLayout, lets the user
 * pick one, and shows the picked plan's HTML detail in an embedded web view. The picked index
 * lives in choosePos and is pushed to the activity-scoped PayViewModel's choosePlanModel on each
 * selection and again on resume. When a page finishes loading, a script sends the body height back
 * through the JavaScript bridge named "android", and the web container is resized to that height.
 * Card and container heights are set by hand rather than left to wrap content.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.arch.VideoChatPlanViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FramgentVideoChatPlanBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VideoChatPlanListActivity

/**
 * 描述： 方案页面
 */
class VideoChatPlanFragment : BaseFragment<VideoChatPlanViewModel, FramgentVideoChatPlanBinding>() {

    /**
     * Index of the selected plan. Cards are added from index 0, so it is also the card's child
     * index in linearPlanList.
     */
    private var choosePos = 0
    private var mParentPayViewModel: PayViewModel? = null
    /**
     * Once set by the footer tap it stays true, so later list refreshes show every plan.
     */
    private var showedMorePlan = false
    private var hasMorePlan: Boolean = true
    /**
     * Collapse threshold: with six plans, four cards and a "load more" footer are shown.
     */
    private var minShow = 4
    /**
     * Only the first non-empty list emission schedules the delayed page load.
     */
    private var isFirstLoadUrl = true

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FramgentVideoChatPlanBinding {
        return FramgentVideoChatPlanBinding::inflate
    }

    private val listener = object : OnWebViewStatusListener {
        override fun onPageStarted() {

        }

        // Runs script that reports the body height to GetWebviewContentHeight.onContentHeightGet;
        // the "android" prefix must match the bridge name given to the builder.
        override fun onPageFinished(url: String?) {
            RenlatorWebManager.loadUrl(
                webManager,
                "javascript:android.onContentHeightGet(document.body.getBoundingClientRect().height)"
            )
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

        }

        override fun onReceivedTitle(title: String?) {

        }

        override fun onProgressChanged(newProgress: Int) {

        }

        override fun onShowFileChooser(intent: Intent): Boolean {
            return false
        }

    }

    /**
     * Lazy, so requireActivity and viewBinding are first touched in initView; the builder is only
     * configured here and built there.
     */
    private val webManager by lazy {
        RenlatorWebManager.Builder(requireActivity())
            .setWebViewContainer(viewBinding.flContainer)
            .setJsBridgeInterfaceArray(arrayOf(GetWebviewContentHeight() to "android"))
    }

    override fun initView() {
        mParentPayViewModel = getActivityViewModel(PayViewModel::class.java)
        // The status listener is attached before build().
        webManager.setWebStatusListener(listener)
        webManager.build()
        viewBinding.ivScrollTop.setOnClickListener {
            viewBinding.scrollLayout.smoothScrollTo(0, 0, 100)
        }
        // Shows the back-to-top button once scrolled past the host activity's mVPHeight; while
        // that height is zero or less, visibility is left unchanged. The cast requires the host to
        // be VideoChatPlanListActivity.
        viewBinding.scrollLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val mvpHeight = (requireActivity() as VideoChatPlanListActivity).mVPHeight
            if (mvpHeight > 0) {
                if (scrollY >= mvpHeight) {
                    viewBinding.ivScrollTop.visibility = View.VISIBLE
                } else {
                    viewBinding.ivScrollTop.visibility = View.GONE
                }
            }
        })
        // Cancelling a history order triggers a fresh fetch of plan info, which flows back through
        // the observer below.
        mParentPayViewModel!!.cancelHistoryOrderResult.observe(this) {
            mViewModel?.getVideoChatInfo()
        }

        // Each emission resets the selection to the first plan and rebuilds the cards;
        // changeChoosePos(0, 0) highlights card 0, loads its page and publishes it.
        mViewModel!!.videoChatPlanInfoData.observe(this) {
            choosePos = 0
            addPlanList(it)
            if (it.isNullOrEmpty()) return@observe
            changeChoosePos(0, 0)
            if (isFirstLoadUrl) {
                // choosePos is read when the post runs after 500 ms, so a selection made in that
                // window is the page that loads.
                viewBinding.linearPlanList.postDelayed({
                    RenlatorWebManager.loadUrl(
                        webManager,
                        it[choosePos].detailMobileHtml
                    )
                }, 500L)
                isFirstLoadUrl = false
            }
        }
    }

    /**
     * Clears and redraws the cards and sets the list height to their sum: each card is 80dp plus a
     * 10dp margin. Six plans while collapsed give 4 × 90dp + 10dp + 36dp = 406dp, in pixels. A
     * null or empty list removes the views but leaves the previous height.
     */
    fun addPlanList(list: List<ConsultPlanModelV3>?) {
        viewBinding.linearPlanList.removeAllViews()
        val space = QMUIDisplayHelper.dpToPx(10)
        val itemHeight = QMUIDisplayHelper.dpToPx(80)
        val showMoreHeight = QMUIDisplayHelper.dpToPx(36)
        if (list != null && !list.isEmpty()) {
            hasMorePlan = list.size > minShow
            var totalListHeight = 0
            if (!hasMorePlan) {
                //不要加载更多
                list.onEachIndexed { index, item ->
                    addPlanItemView(index, item)
                    totalListHeight += itemHeight + space
                }
            } else {
                if (showedMorePlan) {
                    list.onEachIndexed { index, item ->
                        addPlanItemView(index, item)
                        totalListHeight += itemHeight + space
                    }
                } else {
                    // subList is within range because this branch needs size > minShow.
                    list.subList(0, minShow).onEachIndexed { index, item ->
                        addPlanItemView(index, item)
                        totalListHeight += itemHeight + space
                    }

                    val inflateView = LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_load_more_footer_view, viewBinding.linearPlanList, false
                    )!!
                    val lp = LinearLayout.LayoutParams(-1, showMoreHeight)
                    lp.topMargin = space
                    viewBinding.linearPlanList.addView(inflateView, lp)
                    totalListHeight += space + showMoreHeight
                    // Redraws from the current LiveData value; with showedMorePlan now true, the
                    // footer is not added again.
                    inflateView.setOnClickListener {
                        showedMorePlan = true
                        addPlanList(mViewModel?.videoChatPlanInfoData!!.value)
                    }

                }
            }
            val layoutParams = viewBinding.linearPlanList.layoutParams
            layoutParams.height = totalListHeight
            viewBinding.linearPlanList.layoutParams = layoutParams

        }
    }

    /**
     * Inflates with a null parent, so the card's size comes from lp. The highlight follows
     * choosePos at build time. A click passes the current choosePos as the old index.
     */
    fun addPlanItemView(index: Int, item: ConsultPlanModelV3): View {
        val space = QMUIDisplayHelper.dpToPx(10)
        val itemHeight = QMUIDisplayHelper.dpToPx(80)
        val inflateView = LayoutInflater.from(requireContext()).inflate(
            R.layout.adapter_recommand_plan_video_chat, null, false
        )!!
        val lp = LinearLayout.LayoutParams(-1, itemHeight)
        inflateView.setOnClickListener {
            changeChoosePos(choosePos, index)
        }
        val tvPlanName = inflateView.findViewById<TextView>(R.id.tv_plan_name)
        val tvPrice = inflateView.findViewById<TextView>(R.id.tv_price)
        val tvOriginPrice = inflateView.findViewById<TextView>(R.id.tv_origin_price)
        if (index == choosePos) {
            inflateView.setBackgroundResource(R.drawable.shape_12_radius_theme_border_fffce6)
        } else {
            inflateView.setBackgroundResource(R.drawable.shape_12_radius_white_background_and_1_border)
        }
        //方案名称
        tvPlanName.text = item.skuDesc
        //价格
        val sizeSpan = RelativeSizeSpan(1.6f)
        val s = SpannableString(QMUILangHelper.regularizePrice2(item.price))
        // Enlarges every character after the first; in a six-character price string, characters 1
        // to 5 are drawn at 1.6×.
        s.setSpan(sizeSpan, 1, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = s
        //原价
        tvOriginPrice.text = Html.fromHtml(item.originalPriceStr)
        lp.topMargin = space
        viewBinding.linearPlanList.addView(inflateView, lp)
        return inflateView
    }

    /**
     * Republishes the current selection so the shared PayViewModel matches this fragment when it
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (choosePos >= 0) {
            val planList = mViewModel?.videoChatPlanInfoData!!.value
            if (!planList.isNullOrEmpty()) {
                val consultPlanModelV3 = planList[choosePos]
                mParentPayViewModel?.choosePlanModel!!.value = consultPlanModelV3
            }
        }
    }

    /**
     * Returns early when the fragment is not visible, so no highlight, page load or publish
     * happens then. Otherwise it restores the old card's style, highlights the new one, loads the
     * new plan's detail page, then stores and publishes the new index.
     */
    fun changeChoosePos(oldPos: Int, newPos: Int) {
        if (!isVisible) {
            return
        }
        viewBinding.linearPlanList.getChildAt(oldPos).findViewById<TextView>(R.id.tv_price)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.color5c))
        viewBinding.linearPlanList.getChildAt(oldPos)
            .setBackgroundResource(R.drawable.shape_12_radius_white_background_and_1_border)
        viewBinding.linearPlanList.getChildAt(newPos)
            .setBackgroundResource(R.drawable.shape_12_radius_theme_border_fffce6)
        val videoChatPlanModel = mViewModel!!.videoChatPlanInfoData.value!![newPos]
        RenlatorWebManager.loadUrl(webManager, videoChatPlanModel.detailMobileHtml)
        choosePos = newPos
        mParentPayViewModel?.choosePlanModel!!.value = videoChatPlanModel
    }

    /**
     * The web manager is released before the base class runs its own teardown.
     */
    override fun onDestroy() {
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }

    /**
     * 获取 webview 内容高度
     */
    inner class GetWebviewContentHeight {
        /**
         * WebView calls bridge methods off the main thread, so the resize is posted to the UI
         * thread. A reported "812.7" becomes 812, which is treated as dp and converted to pixels.
         */
        @JavascriptInterface
        fun onContentHeightGet(nvcVal: String) {
            val toFloat = nvcVal.toFloat().toInt()
            requireActivity().runOnUiThread {
                val layoutParams = viewBinding.flContainer.layoutParams
                layoutParams.height = QMUIDisplayHelper.dpToPx(toFloat)
                viewBinding.flContainer.layoutParams = layoutParams
                Logger.e("GetWebviewContentHeight", "${nvcVal}\t${layoutParams.height}")
            }

        }
    }


}
