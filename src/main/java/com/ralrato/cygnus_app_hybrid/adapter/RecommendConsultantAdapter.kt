/*
 * Shows recommended consultants as profile cards, with a second row type that offers other ways to
 * find one. Each item's itemType must be TYPE_NORMAL or TYPE_EMPTY to get a layout. Cards fill in
 * the avatar, names, reply time, years of work, helped count, intro and certificate tags. Every
 * button hands off to an abstract method, so a subclass decides what choosing, viewing,
 * reshuffling or rematching does.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.renlator.base.tools.util.DateUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.Calendar
import java.util.Date


abstract class RecommendConsultantAdapter : BaseMultiItemQuickAdapter<ConsultDetailModel, BaseViewHolder>() {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_EMPTY = 1
    }

    init {
        addItemType(TYPE_NORMAL, R.layout.adapter_recommend_consultant)
        addItemType(TYPE_EMPTY, R.layout.adapter_recommend_consultant_empty_new)
    }

    override fun convert(helper: BaseViewHolder, item: ConsultDetailModel) {
        if(helper.itemViewType == TYPE_NORMAL) {
        GlideUtil.loadCircleImage(
            context,
            item.avatar, helper.getView<ImageView>(R.id.iv_head_image)
        )
        // The online status view is shown only when status is 0.
        helper.setVisible(R.id.tv_online_status, item.status == 0)
        helper.setText(R.id.tv_name, item.realName)
        helper.setText(R.id.tv_en_name, item.enName)
        helper.setText(R.id.tv_promise_reply_time, item.replyTimeliness + " 分钟")
        // If date2Date returns null, the calendar keeps the current time and the shown years
        // become 0. Only calendar years are subtracted, so a start in December of one year and a
        // current January of the next gives 1.
        val startYearTime = DateUtil.date2Date(item.workStartTime, "yyyy-MM-dd HH:mm:ss")
        val startYearTimeCal = Calendar.getInstance().apply {
            if (startYearTime != null) time = startYearTime
        }
        val nowDate = Calendar.getInstance()
        nowDate.time = Date()
        helper.setText(R.id.tv_years, (nowDate[Calendar.YEAR] - startYearTimeCal[Calendar.YEAR]).toString()+" 年")
        helper.setText(R.id.tv_help_num, item.helpVisitors + " 人")
        helper.setText(R.id.tv_personal_intro, item.description)

        val tagFlow = helper.getView<TagFlowLayout>(R.id.tag_flow)
        // A maximum selection count of 0 keeps the certificate tags from being selected, so they
        // only display.
        tagFlow.setMaxSelectCount(0)
        // Certificates arrive as one comma-separated string, and each piece becomes one tag.
        val cert = item.certificates.split(",")
        val adapter = object : TagAdapter<String>(cert) {
            override fun getView(parent: FlowLayout?, position: Int, str: String): View {
                val tagTextView = LayoutInflater.from(context).inflate(R.layout.adapter_tag_cert, null, false)
                val tagView = tagTextView.findViewById<TextView>(R.id.tv_tag)
                // Only the text before the first hyphen is shown, so "X-Y" shows "X".
                val newTxt = if(str.contains("-")) {
                    str.split("-")[0]
                }else str
                tagView.text = newTxt
                return tagTextView
            }
        }

        tagFlow.setAdapter(adapter)

        // A value of 0 picks the text with the male pronoun and 1 the female one. Any other value
        // uses the string resource.
        when (item.sex) {
            0-> {
                helper.setText(R.id.tv_choose, "选择他做我的咨询师")
            }
            1-> {
                helper.setText(R.id.tv_choose, "选择她做我的咨询师")
            }
            else -> {
                helper.setText(R.id.tv_choose, R.string.choose_he_be_my_consultant)
            }
        }
        // 选择他做我的咨询师
        helper.getView<TextView>(R.id.tv_choose).setOnClickListener { choiceConsult(item) }
        // 查看咨询师详情页
        helper.getView<TextView>(R.id.tv_detail).setOnClickListener { lookConsultant(item) }
        }else {
            // The empty row only wires its four buttons to the abstract actions and reads nothing
            // from item.
            helper.getView<TextView>(R.id.tv_choose_assistant).setOnClickListener { helpRecomandConsult() }
            helper.getView<TextView>(R.id.tv_choose_other).setOnClickListener { changeABatch() }
            helper.getView<TextView>(R.id.tv_choose_rematch).setOnClickListener { reInputPrefrence() }
            helper.getView<TextView>(R.id.tv_choose_how).setOnClickListener { how2choose() }
        }



    }

    /**
     * Subclasses supply every action the buttons trigger; the adapter keeps no selection state of
     * its own.
     */
    abstract fun choiceConsult(item : ConsultDetailModel)

    abstract fun lookConsultant(item: ConsultDetailModel)

    abstract fun helpRecomandConsult()

    abstract fun changeABatch()

    abstract fun reInputPrefrence()

    abstract fun how2choose()

}
