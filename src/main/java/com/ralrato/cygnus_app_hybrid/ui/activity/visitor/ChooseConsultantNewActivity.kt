/*
 * Shows recommended consultants in a horizontal strip, one batch at a time, with a detail or empty
 * fragment below for the selected entry. The view model's recommendation result fills data, and
 * nextGroupConsultant slices it into batches of groupSize plus a trailing placeholder, wrapping
 * back to the first batch after the last. Taps on the strip change the selection, center the item
 * and swap the fragment. The toolbar and the public handlers open history, the preference web
 * page, the assistant chat or the guide page, all carrying fromMatchConsultType where they pass it
 * on.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendConsultantNewAdapter
import com.ralrato.cygnus_app_hybrid.arch.ExamPageViewModel
import com.ralrato.cygnus_app_hybrid.arch.VisitorChatViewModel
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.databinding.ActivityChooseConsultNewBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.ChooseConsultantEmptyFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.ConsultantDetailFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import org.json.JSONObject
import kotlin.math.min

/**
 * 挑选咨询师页面
 */
class ChooseConsultantNewActivity :
    BaseActivity<VisitorChatViewModel, ActivityChooseConsultNewBinding>() {

    private var fragmentView: FragmentContainerView? = null
    private var rvData: RecyclerView? = null
    private val mAdapter by lazy { RecommendConsultantNewAdapter() }

    // 条目右侧间距
    private var mItemDecorationWidth = 0
    private var tvRightIcon: TextView? = null
    /**
     * Full recommendation list from the view model; batches are sliced out of it by index and
     * never change it.
     */
    private val data: MutableList<ConsultDetailModel> = ArrayList()
    /**
     * One shared placeholder appended to every batch; showFragment shows emptyFragment for any
     * model whose id is empty.
     */
    private val empty: ConsultDetailModel by lazy { ConsultDetailModel() }
    private val emptyFragment: ChooseConsultantEmptyFragment by lazy { ChooseConsultantEmptyFragment() }
    private val mExamPageViewModel by lazy {
        ViewModelProvider(this)[ExamPageViewModel::class.java]
    }
    /**
     * Index of the batch the next nextGroupConsultant call shows; it wraps to 0 after the last
     * batch.
     */
    private var groupPage = 0
    /**
     * Batch currently on screen, kept apart from groupPage because groupPage has already advanced
     * by the time an item is tapped.
     */
    private var shownGroupPage = 0
    private var groupSize = 7

    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }

    override fun getInflater(): (LayoutInflater) -> ActivityChooseConsultNewBinding {
        return ActivityChooseConsultNewBinding::inflate
    }

    @JvmField
    var skuId: String = ""

    @JvmField
    var fromMatchConsultType: String = "1"

    override fun initView() {
        rvData = findViewById(R.id.rv_data)
        fragmentView = findViewById(R.id.fragment_container_view)

        setToolbarEvent()
        rvData?.adapter = mAdapter
        mAdapter.animationEnable = true
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
        // Tapping the already selected item returns early, so its fragment is not rebuilt.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getSelectIndex() == position) return@setOnItemClickListener
            mAdapter.setItemSelect(position)
            //自动居中
            autoKeepCenter(position)
            showFragment(position, mAdapter.data[position])
        }
        // 初始化成员变量间距
        mItemDecorationWidth = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(350)) / 4
        rvData?.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last position, which is the trailing placeholder of the batch, gets
                // no right gap.
                if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                    outRect.right = 0 // 最后一个items设置为0
                } else {
                    outRect.right = mItemDecorationWidth
                }

            }
        })

        rvData?.layoutManager = layoutManager
        //会话助手结果
        mViewModel?.callAssistantResult!!.observe(this) {
            finishActivitySaveHome()
            TIMRoomManager.arouteToConversationActivityOnly(
                "/visitor/CHAT_ACTIVITY",
                VisitorCacheUtils.getAssistantGroupId()
            )
        }

        //观察推荐结果
        mViewModel?.recommendConsultant!!.observe(this) { consultants ->
            data.clear()
            data.addAll(consultants)
            nextGroupConsultant()
        }
    }
    //自动调整recyclerview居中
    private fun autoKeepCenter(pos: Int){
        //获取一个item的宽度
        val itemWidth = QMUIDisplayHelper.dpToPx(62) + mItemDecorationWidth
        //偏移距离（当前页面应该偏移的距离 - 已经偏移的距离）
        val offset = (pos-2)*itemWidth - rvData!!.computeHorizontalScrollOffset()

        //自动滚动
        rvData?.smoothScrollBy(offset, 0,LinearInterpolator(),300)
    }

    override fun initData() {
        //获取推荐结果，
        mViewModel?.getRecommendConsult(skuId)

        //试卷填写状态返回后，打开偏好页面
        mExamPageViewModel.matchPagerStatus.observe(this@ChooseConsultantNewActivity) {
            // The preference URL is filled with the latest project id, then match_consult is
            // appended as a query parameter.
            val url = String.format(
                VisitorConstant.CONSULTANT_PREFRENCE_URL(),
                it.latestVerProjectId
            ) + "&match_consult=" + fromMatchConsultType
            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                .withString("data", url).navigation()
        }
    }

    //toolbar设置
    private fun setToolbarEvent() {
        tvRightIcon = findViewById(R.id.tv_right_icon)
        tvRightIcon?.visibility = View.VISIBLE
        tvRightIcon?.text = getString(R.string.historical_record)
        tvRightIcon?.setOnClickListener {
            //点击历史记录
            ARouter.getInstance()
                .build("/visitor/SHOWCONSULTANTDETAILHISTORYACTIVITY")
                .withString("match_consult", fromMatchConsultType).navigation()
        }
    }


    private fun showFragment(pos: Int, consultDetailModel: ConsultDetailModel) {
        // Every empty-id model reuses the same emptyFragment instance instead of creating a new
        // one.
        val fragment = if (consultDetailModel.id.isEmpty()) { //空顾问
            emptyFragment
        } else {
            //详情fragment
            val consultantDetailFragment = ConsultantDetailFragment()
            val bundle = Bundle().apply {
                putString("consultantId", consultDetailModel.id)
                putString("webview_margin_top", "10")
                putSerializable("consultInfo", consultDetailModel)
                putString("sourcePageName", "挑选咨询师页")
                putString("fromMatchConsultType", fromMatchConsultType)
                putBoolean("selectable", true)
                //shownGroupPage表示当前显示的是第几批顾问，一个批次是7个
                putInt("matchRank", shownGroupPage * 7 + pos)
            }
            consultantDetailFragment.arguments = bundle
            consultantDetailFragment
        }
        // replace drops whatever fragment was in the container, so only one consultant's detail is
        // ever attached.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragment).commit()
    }

    //换一批
    private fun nextGroupConsultant() {
        // With 16 consultants and groupSize 7, calls show indices 0..6, then 7..13, then 14..15,
        // then start again at 0. Each batch ends with the placeholder. An empty list gives a batch
        // holding only the placeholder, and groupPage stays 0.
        val nextGroupList: MutableList<ConsultDetailModel> = ArrayList()
        //不够7个时取到末尾
        val end = min((groupPage + 1) * groupSize, data.size)
        nextGroupList.addAll(data.subList(groupPage * groupSize, end))
        // The placeholder is last, so the item decoration gives it no right gap.
        nextGroupList.add(empty)
        // Recorded before groupPage moves on, so matchRank refers to the batch on screen.
        shownGroupPage = groupPage
        mAdapter.setNewInstance(nextGroupList)
        mAdapter.setItemSelect(0)
        rvData?.scrollToPosition(0)
        // Index 0 always exists because the placeholder is added even when the slice is empty.
        showFragment(0, nextGroupList[0])
        //满了，重置，从头开始
        if (data.size == end) {
            groupPage = 0
        } else {
            groupPage++
        }
    }

    //点换一批按钮
    fun changeABatch() {
        // Each call advances to the following batch, or to the first one after the last.
        nextGroupConsultant()
    }

    //点重新输入偏好
    fun reInputPreference() {
        //获取最新的试卷填写状态
        mExamPageViewModel.getExamPagerStatus()
    }

    //点让助教帮推荐
    fun helpRecommendConsult() {
        // The outcome arrives through the callAssistantResult observer set up in initView.
        mViewModel?.callAssistant(CacheUtil.get().id, AssistantSceneEnumBean.RECOMMEND_CONSULTANT)

        //上报神策事件
        val jsonObject = JSONObject().apply {
            put("source_button","")
        }
        // Only fastjson's JSONException is caught here; any other exception from the report
        // propagates.
        try{
            VisitorEventUploadManager.reportSensorData(
                "askConsultantRecommendation",jsonObject)
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    //点怎么选
    fun how2choose() {
        ARouter.getInstance().build("/common/RenlatorCommonWebView").withString("title", "")
            .withString("data", HtmlResourceConfig.chooseConsultant).navigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Restarts from the first batch; the re-fetched list reaches the recommendConsultant
        // observer, which shows it.
        groupPage = 0
        mViewModel?.getRecommendConsult(skuId)
    }

    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }

}
