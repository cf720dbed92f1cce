/*
 * Binds a list of ExamModel rows whose itemType picks either a test card or a "more" entry. Test
 * cards show the cover, name, alias, remark, suggested minutes and a background color. Tapping a
 * card uploads an exam_item_click event with the exam id, then opens the test intro screen with
 * the model as a Serializable extra. Tapping the more entry uploads its own event and opens the
 * test list screen.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VisitorBannerAdapter() : BaseMultiItemQuickAdapter<ExamModel, BaseViewHolder>() {

    /**
     * The type ids are plain vals on a named companion, so callers can reach them as
     * ItemType.TEST_ITEM_TYPE or through the class name.
     */
    companion object ItemType {
        val TEST_ITEM_TYPE: Int = 1
        val MORE_ITEM_TYPE: Int = 2
    }

    init {
        //测试选项
        addItemType(TEST_ITEM_TYPE, R.layout.adapter_visitor_banner_item)
        //更多选项
        addItemType(MORE_ITEM_TYPE, R.layout.adapter_more_visitor_test)
    }

    override fun convert(holder: BaseViewHolder, item: ExamModel) {

        when (item.itemType) {
            TEST_ITEM_TYPE -> {
                //region 测试考试选项
                //封面
                GlideUtil.loadImage(context, item.logo, holder.getView<ImageView>(R.id.iv_cover))

                //名称
                holder.setText(R.id.tv_name, item.name)
                //简介
                holder.setText(R.id.tv_alias, item.alias)
                //测试描述
                holder.setText(R.id.tv_remark, item.remark)
                //预计耗时
                holder.setText(R.id.tv_suggestTime, "预计耗时 ${item.suggestTime} 分钟")

                //封面背景色
                try {
                    // Color.parseColor throws on text it cannot read, such as an empty or
                    // malformed value. The catch then paints the container white, so a recycled
                    // row does not keep its old color.
                    holder.setBackgroundColor(R.id.container, Color.parseColor(item.backgroundColor))
                } catch (e: Exception) {
                    holder.setBackgroundColor(R.id.container, ContextCompat.getColor(context, R.color.white))
                }
                //选项点击事件处理
                holder.itemView.setOnClickListener { view ->
                    val eventData = HashMap<String, Any>(1)
                    // The map is sized for its single entry, the exam id that ties the uploaded
                    // event to the tapped test.
                    eventData.put("exam_id", item.id)
                    // The event upload comes before routing and before the Sensors tracking call.
                    EventUploadManager.sendEvent(ConstantEventTag.exam_item_click, eventData)
                    ARouter.getInstance().build("/main/visitortestintroactivity")
                            .withSerializable("data", item)
                            .navigation()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                //endregion
            }

            MORE_ITEM_TYPE -> {
                //region 测试更多选项
                holder.itemView.setOnClickListener { view ->
                    EventUploadManager.sendEvent(ConstantEventTag.exam_item_more_click)
                    // Opens the full test list, and no data is passed along.
                    ARouter.getInstance().build("/main/visitortestlistactivity").navigation()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                //endregion
            }
        }

    }

}
