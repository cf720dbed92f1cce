/*
 * Shows a horizontally paged carousel of recommended consultants and lets a visitor pick one, view
 * a profile, re-enter preferences or ask for a human recommendation. Each resume requests the
 * recommendations again. The recommendation observer fills data, and changeDataReal copies a slice
 * plus a trailing placeholder into the adapter and rebuilds the page dots, which the scroll
 * listener keeps in step. Picking a consultant posts chat messages and a choice request; its
 * result, like the shortcuts for an already chosen consultant, leads to chooseSuccessAfter. That
 * method branches on fromMatchConsultType: finish with a result, fetch the consult plan first, or
 * close and open the group conversation.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.body.CallAssistantBody
import com.ralrato.baselib.body.ChoiceConsultantBody
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ACache
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendConsultantAdapter
import com.ralrato.tell.utils.ext.finishActivitySaveHome

import io.rong.imkit.ChatViewModel
import io.rong.imkit.utils.RongIMSendMsgHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

import org.json.JSONException
import org.json.JSONObject

class ChooseConsultantActivity : BaseActivity<ChatViewModel, ViewBinding>() {

    lateinit var rvData : RecyclerView
    lateinit var linear: LinearLayout

    /**
     * Full recommendation list. The adapter receives copies of slices of it, not this list itself.
     */
    lateinit var data: MutableList<ConsultDetailModel>
    lateinit var adapter: RecommendConsultantAdapter
    /**
     * The recommendation observer replaces this with the size of each non-empty list, so the
     * default 3 only matters before data arrives.
     */
    var pageSize: Int = 3
    /**
     * changeDataReal takes currentPage modulo this value, so it must be nonzero before that method
     * runs; the recommendation observer sets it first.
     */
    var pageNum: Int = 0
    var currentPage: Int = 0
    /**
     * Placeholder appended after every slice. initView gives it itemType 1, and it is always the
     * last adapter item, the one the item decoration gives a doubled right gap.
     */
    var empty = ConsultDetailModel()

    /**
     * One dot per adapter item, in adapter order, rebuilt by initDots and recoloured by
     * changeDotIndex.
     */
    var dotsView = mutableListOf<View>()

    @JvmField
    @Autowired(name = "back_action")
    var backAction: Int = 0 // 1: 返回会话

    /**
     * Stays -1 when the intent has no match_consult extra. The values 1 and 4 select separate
     * branches in chooseSuccessAfter and reInputPrefrence.
     */
    @JvmField
    @Autowired(name = "match_consult")
    var fromMatchConsultType: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_consult
    }

    lateinit var linearLayoutManager: LinearLayoutManager

    override fun initView() {
        EventUploadManager.sendEvent(ConstantEventTag.vis_questionlist_result_didappear_page_consultantlist_show)
        empty.itemType = 1


        // The recommendation observer stores choose_expert when a non-empty list arrives, so a
        // cached value here reflects an earlier delivery.
        isSendSuccessMsg = !TextUtils.isEmpty(ACache.get(this, "constant")
                .getAsString("choose_expert"))

        rvData = findViewById(R.id.rv_data)
        linear = findViewById(R.id.linear_dot)
        data = mutableListOf()

        adapter = object : RecommendConsultantAdapter() {
            override fun reInputPrefrence() {
                // FLAG_ACTIVITY_FORWARD_RESULT hands the preference screen's eventual result to
                // whichever activity started this one, since this screen finishes right away.
                if (fromMatchConsultType == 4) {
                    ARouter.getInstance().build("/main/consultantprefenceactivity")
                        .withInt("match_consult", fromMatchConsultType)
                        .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .navigation(this@ChooseConsultantActivity)
                } else {
                    ARouter.getInstance().build("/main/consultantprefenceactivity")
                        .withInt("match_consult", fromMatchConsultType)
                        .navigation()
                }

                finish()
            }

            override fun changeABatch() {
                changeDataReal()
            }

            override fun how2choose() {
                ARouter.getInstance().build("/common/RenlatorCommonWebView").withString("title", "")
                    .withString("data", HtmlResourceConfig.chooseConsultant).navigation()
            }

            override fun helpRecomandConsult() {
                EventUploadManager.sendEvent(ConstantEventTag.vis_needRecommend_tap)
                // Once this completes, the callAssistantResult observer below closes this screen
                // and opens the group conversation.
                mViewModel?.callAssistant(CallAssistantBody(true))
                val json = JSONObject()
                json.put("source_button", "")
                try {
                    EventUploadManager.reportSensorData("askConsultantRecommendation", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun choiceConsult(item: ConsultDetailModel) {
                chooseItem = item
                // Choosing the consultant already held in cached consult info skips the chat
                // messages and the choice request. It only removes messages with button type 15
                // before finishing the flow.
                if (item.id == CacheUtil.get().getConsultInfo().id) {
                    RongIMSendMsgHelper.deleteMessageByBtnType(15)

                    // 切换同一个顾问

                    chooseSuccessAfter()
                    return
                }

                // Same shortcut for the consultant of the cached start-consult info, but without
                // deleting any messages.
                if (CacheUtil.get().getStartConsultInfoModel() != null && item.id == CacheUtil.get().getStartConsultInfoModel()?.consultant?.id) {
                    chooseSuccessAfter()
                    return
                }
                val map = HashMap<String, String>(1)
                map["consult_id"] = item.id
                EventUploadManager.sendEvent(ConstantEventTag.vis_concard_choose_tap, map)
                val json = JSONObject()
                try {
                    json.put("consultant_id", item.id)
                    json.put("consultant_name", item.realName)
                    json.put("source_page", "匹配结果页")
                    EventUploadManager.reportSensorData("selectConsultant", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Announces the choice in the group chat as the current user, and posts it again
                // as the target when the target id's role is Assistant.
                chooseItem?.run {
                    RongIMSendMsgHelper.sendMessage(CacheUtil.get().getLoginInfo().rongcloudGroupId, 1, "已选择" + realName + "为咨询师", CacheUtil.get().getId(), true)

                    if (RoleType.Assistant.type == RoleType.getRoleType(CacheUtil.get().getTargetId())) {
                        RongIMSendMsgHelper.sendMessage(CacheUtil.get().getLoginInfo().rongcloudGroupId, 1, "已选择" + realName + "为咨询师", CacheUtil.get().getTargetId(), false)
                    }
                }

                val body = ChoiceConsultantBody(item.id, item.realName)
                // The choiceConsultantResult observer completes the flow when this request
                // answers.
                mViewModel?.choiceConsultant(body)
                EventUploadManager.sendEvent("click_consultantlist_change",item)
            }

            override fun lookConsultant(item: ConsultDetailModel) {
                val map = HashMap<String, String>(1)
                map["consult_id"] = item.id

                EventUploadManager.sendEvent(ConstantEventTag.vis_concard_info_tap, map)

                // Request code 100 lets onActivityResult close this screen with RESULT_OK when the
                // detail screen returns OK. The same back_action and match_consult values are
                // passed along.
                ARouter.getInstance().build("/main/consultantdetailactivity")
                    .withString("id", item.id)
                    .withInt("TYPE", 1)
                    .withInt("back_action", backAction)
                    .withInt("match_consult", fromMatchConsultType)
                    .navigation(this@ChooseConsultantActivity, 100)
                val json = JSONObject()
                try {
                    json.put("consultant_id", item.id)
                    json.put("consultant_name", item.realName)
                    json.put("source_page", "匹配结果页")
                    EventUploadManager.reportSensorData("viewConsultantProfile", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }


        rvData.adapter = adapter

        // Items that lack their own layout params get a 335dp width, the same 335dp subtracted
        // when computing space below.
        linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(QMUIDisplayHelper.dp2px(this@ChooseConsultantActivity, 335), RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }
        rvData.layoutManager = linearLayoutManager

        // PagerSnapHelper settles each scroll on one card, so at idle the first completely visible
        // position identifies the current page.
        var snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvData)

        rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no card is fully visible, and changeDotIndex ignores
                    // negative indexes.
                    val firstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() //得到RecyclerView第一个完全可见view索引值
                    changeDotIndex(firstItem)
                }
            }
        })
        // Example: a 1080px screen at density 3 has 335dp = 1005px, giving space = (1080 - 1005) /
        // 4 = 18px with integer division.
        val space = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(335)) / 4

        rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildLayoutPosition(view) //获取view在adapter中的位置。
                // pageSize equals the slice length, so position pageSize is the trailing
                // placeholder. With 3 consultants the items are 0 to 3, and item 3 gets the
                // doubled right gap.
                val last = pageSize
                outRect.right = space
                // The first card gets a doubled left gap; every other item gets a single right gap
                // unless it is the placeholder.
                if (position == 0) {
                    outRect.left = space*2
                } else if (position == last) {
                    outRect.right = space*2
                }
            }
        })

        mViewModel!!.callAssistantResult.observe(this@ChooseConsultantActivity, Observer {
            finishActivitySaveHome()
            RouteUtils.routeToConversationActivity(this@ChooseConsultantActivity, Conversation.ConversationType.GROUP,
                CacheUtil.get().getLoginInfo().rongcloudGroupId)
        })

        mViewModel!!.choiceConsultantResult.observe(this@ChooseConsultantActivity, Observer {
            RongIMSendMsgHelper.deleteMessageByBtnType(71)
            RongIMSendMsgHelper.deleteMessageByBtnType(15)
            chooseSuccessAfter()
        })

        // Answers the getMyConsultPlan call made in chooseSuccessAfter.
        mViewModel!!.consultPlanData.observe(this@ChooseConsultantActivity, Observer {
            var hasPlan = false
            if (it.isNotEmpty()){
                it.forEach {
                    it.itemType = 0
                    // Any plan with useStatus 1 or 2 counts as existing. Both branches then close
                    // this screen and open the group conversation, but the no-plan branch first
                    // posts a message with button type 51.
                    if (it.useStatus == 1 || it.useStatus == 2) {
                        hasPlan = true
                    }
                }
            }

            if (hasPlan) {
                // 有方案
                finishActivitySaveHome()
                RouteUtils.routeToConversationActivity(this@ChooseConsultantActivity, Conversation.ConversationType.GROUP,
                    CacheUtil.get().getLoginInfo().rongcloudGroupId)
            } else {
                // 无方案
                RongIMSendMsgHelper.sendMessage(CacheUtil.get().getLoginInfo().rongcloudGroupId, 1, "了解咨询方案", "", 51,"查看咨询方案", CacheUtil.get().getId(), "", true)
                finishActivitySaveHome()
                RouteUtils.routeToConversationActivity(this@ChooseConsultantActivity, Conversation.ConversationType.GROUP,
                    CacheUtil.get().getLoginInfo().rongcloudGroupId)
            }
        })

        mViewModel!!.recommendConsultant.observe(this, Observer {
            // An empty result leaves the current cards untouched and only posts two chat notices,
            // one as the user and one as the target.
            if (it.isEmpty()) {
                RongIMSendMsgHelper.sendMessage(CacheUtil.get().getLoginInfo().rongcloudGroupId, 1, "抱歉，目前没有合适的咨询师。系统将继续为你寻找，请稍作等待，或联系客服退款。", CacheUtil.get().getId(), true)
                RongIMSendMsgHelper.sendMessage(CacheUtil.get().getLoginInfo().rongcloudGroupId, 1, "目前暂无可匹配的咨询师，12 小时后将会再次匹配。", CacheUtil.get().getTargetId(), false)
            } else {
                ACache.get(this, "constant").put("choose_expert", "true" )
                isSendSuccessMsg = true

                data.clear()
                data.addAll(it)
                // Worked numbers: 5 results give pageSize 5 and pageNum (5 + 4) / 5 = 1, so one
                // page holds the whole list.
                pageSize = it.size
                pageNum = (data.size + pageSize - 1) / pageSize
                changeDataReal()
            }
        })

        EventUploadManager.sendEvent("page_consultantlist_show")

    }

    var chooseItem : ConsultDetailModel? = null
    var isSendSuccessMsg = false

    /**
     * Ends a successful choice according to fromMatchConsultType. Value 1 fetches the consult plan
     * and leaves navigation to the consultPlanData observer. Value 4 returns RESULT_OK to the
     * caller. Anything else calls finishActivitySaveHome and opens the group conversation.
     */
    fun chooseSuccessAfter() {
        if (fromMatchConsultType == 1) {
            mViewModel?.getMyConsultPlan(CacheUtil.get().getId())
        }else if(fromMatchConsultType == 4){
            setResult(Activity.RESULT_OK)
            finish()
        } else{
            finishActivitySaveHome()
            RouteUtils.routeToConversationActivity(this@ChooseConsultantActivity, Conversation.ConversationType.GROUP,
                CacheUtil.get().getLoginInfo().rongcloudGroupId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the detail or preference screens, so the
        // cards and dots are rebuilt each time.
        mViewModel?.getRecommendConsult()
    }

    fun changeDataReal() {
        // Trace: with currentPage 0, pageSize 3 and 3 items, start is 0 and end is 3. currentPage
        // then becomes (0 + 1) % 1 = 0, so changeABatch redraws the same slice while pageNum is 1.
        val end: Int = pageSize * (currentPage + 1)
        val endIndex = Math.min(end, data.size)
        val start: Int = currentPage * pageSize
        // Clamping both bounds to data.size keeps subList in range when the last page is short.
        val startIndex = Math.min(start, data.size)
        currentPage = (currentPage + 1) % pageNum

        val temp = mutableListOf<ConsultDetailModel>()
        // Copying gives the adapter its own list instead of a view of data, so a later
        // data.clear() in the observer leaves the shown items alone.
        temp.addAll(data.subList(startIndex, endIndex))
        temp.add(empty)

        adapter.setNewInstance(temp)
        // Returns to the first card, matching the dot that initDots highlights.
        rvData.scrollToPosition(0)
        initDots(temp.size)
    }

    fun initDots(size: Int) {
        linear.removeAllViews()
        dotsView.clear()
        // Dots are 5dp squares, each with a 5dp start margin, so their spacing scales with screen
        // density.
        val dotWidth = QMUIDisplayHelper.dp2px(this, 5)
        val params = LinearLayout.LayoutParams(dotWidth, dotWidth)
        params.marginStart = dotWidth
        for (i in 0 until size) {
            val view = View(this)
            linear.addView(view, params)
            dotsView.add(view)
        }
        changeDotIndex(0)
    }

    fun changeDotIndex(index: Int) {
        if (index < 0) {
            return
        }
        // Resets every dot to gray before highlighting one, so exactly one dot is yellow after
        // each call.
        for(i in 0 until dotsView.size){
            dotsView[i].setBackgroundResource(R.drawable.shape_dot_gray_back)
        }
        // The index must be below dotsView.size. It comes from the same adapter list whose size
        // built the dots.
        dotsView[index].setBackgroundResource(R.drawable.shape_dot_yellow_back)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100, the consultant detail screen, returning OK is passed on upward; any
        // other result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // backAction 1 opens the group conversation first. The normal back handling below still
        // runs afterwards for every value.
        if (backAction > 0) {
            if (backAction == 1) {
                // 返回会话
                finishActivitySaveHome()
                RouteUtils.routeToConversationActivity(this@ChooseConsultantActivity, Conversation.ConversationType.GROUP,
                    CacheUtil.get().getLoginInfo().rongcloudGroupId)
            }

        }

        super.onBackPressed()
    }

}
