/*
 * Shows a visitor's test records as three row types. Type 1 is a record row: it gets its name and
 * logo from examMap, its date and time from updateTime, and its summary from the result JSON. If
 * the result is not JSON or lacks the key, the summary is an empty string. Types 2 and 3 reuse the
 * empty view layout with item.result as text, and only type 3 navigates on tap. popWindow and
 * shareResultDialog are held on the adapter but not touched by convert.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.ImageView
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.dialog.ShareTestResultDialog
import org.json.JSONObject

/**
 * 测评记录：1 一条记录，2 暂无记录，3 查看所有测评记录
 */
class VisitorTestRecordAdapter : BaseMultiItemQuickAdapter<ExamResultModel, BaseViewHolder>() {

    /**
     * 测评id -> 测评
     */
    var examMap: Map<String, ExamModel> = LinkedHashMap()

    var popWindow: PopupWindow? = null

    var shareResultDialog: ShareTestResultDialog? = null

    init {
        addItemType(1, R.layout.adapter_visitor_test_record_item)
        addItemType(2, R.layout.adapter_empty_view)
        addItemType(3, R.layout.adapter_empty_view)
    }

    override fun convert(holder: BaseViewHolder, item: ExamResultModel) {
        when (item.itemType) {
            1 -> {
                // Name and icon are cleared first because holders are recycled; a record whose
                // examPaperId is missing from examMap would otherwise show the previous row's
                // exam.
                holder.setText(R.id.tv_name, "")
                holder.setImageDrawable(R.id.iv_icon, null)
                examMap[item.examPaperId]?.let {
                    holder.setText(R.id.tv_name, it.name)
                    GlideUtil.loadImage(context, it.logo, holder.getView<ImageView>(R.id.iv_icon))
                }
                // The same updateTime is formatted twice, once as month-day and once as
                // hour-minute.
                holder.setText(R.id.tv_date, DateUtil.translateFormat(item.updateTime, "MM-dd"))
                holder.setText(R.id.tv_time, DateUtil.translateFormat(item.updateTime, "HH:mm"))
                // 结果简述
                holder.setText(R.id.tv_result, runCatching { JSONObject(item.result).getString("结果简述") }.getOrDefault(""))
                val tvMore = holder.getView<IconFontTextView>(R.id.tv_more)
                // A new listener on each bind carries the current item, so a recycled row never
                // acts on an old record.
                tvMore.setOnClickListener(TestRecordMoreClickListener(this, item, tvMore))
            }
            else -> {
                // For non-record rows, result holds the display text rather than JSON.
                holder.setText(R.id.tv_title, item.result)
                // Type 2 rows get no click listener; holders are not shared across view types, so
                // a type 3 listener never reaches a type 2 row.
                if (item.itemType == 3) holder.itemView.setOnClickListener(TestRecordRouteClickListener)
            }
        }
    }
}
