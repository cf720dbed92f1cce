/*
 * Visitor-side plan list. Each row gets an icon glyph by event type and a text line. view_bg is
 * shown only when status equals 2. Unlike ScheduleAdapter, it applies no busy state, past-time
 * dimming or card colors. Feedback entries show only their title, and all other types prefix the
 * time range.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.cygnus_app_hybrid.R

/**
 *
 * 访客端-计划adapter
 */
class VisitorScheduleAdapter :
    BaseQuickAdapter<ScheduleItemModel, BaseViewHolder>(R.layout.rv_visitor_plan_item) {
    override fun convert(holder: BaseViewHolder, item: ScheduleItemModel) {
        // Null times fall back to 0L. The trailing space plus the template's own space leaves two
        // spaces before the title.
        val timeString = "${
            DateUtil.timestampToString(
                item.startTime ?: 0L,
                "HH:mm"
            )
        }-${DateUtil.timestampToString(
            item.endTime ?: 0L,
            "HH:mm"
        )} "
        // The else branch hides view_bg with setGone, removing it from layout rather than leaving
        // blank space, and resets recycled rows.
        if (item.status == 2) {
            holder.setVisible(R.id.view_bg, true)
        } else {
            holder.setGone(R.id.view_bg, true)
        }
        when (item.scheduleEventType) {
            RouterParametersConstant.ScheduleEventType.BUSY_TIME -> {
                holder.setText(R.id.iconfont_left, R.string.article_line)
                holder.setText(R.id.tv_content, "$timeString ${item.title}")
            }

            RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_RESERVE,
            RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_IMMEDIATE -> {
                holder.setText(R.id.iconfont_left, R.string.video_r_call_line)
                holder.setText(R.id.tv_content, "$timeString ${item.title}")
            }

            // Only the feedback type omits the time range.
            RouterParametersConstant.ScheduleEventType.FEED_BACK -> {
                holder.setText(R.id.iconfont_left, R.string.consulting_tips_line)
                holder.setText(R.id.tv_content, item.title)
            }

            RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE,
            RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_IMMEDIATE -> {
                holder.setText(R.id.iconfont_left, R.string.question_answer_line)
                holder.setText(R.id.tv_content, "$timeString ${item.title}")
            }
            else -> {
                // Any type not matched above, including unlisted ones, gets the calendar glyph.
                holder.setText(R.id.iconfont_left, R.string.calendar_todo_line_2)
                holder.setText(R.id.tv_content, "$timeString ${item.title}")
            }
        }
    }
}
