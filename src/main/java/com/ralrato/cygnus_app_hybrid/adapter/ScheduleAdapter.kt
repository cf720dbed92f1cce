/*
 * Binds schedule entries to list cards. Each row shows a start-end time range in HH:mm, then
 * either the busy label or the entry title. Non-busy rows also get an icon glyph and card color
 * chosen by event type, and are dimmed once their end time has passed. Both top-level branches set
 * the icon and background visibility, the card alpha and the card color, so a recycled holder
 * never keeps the previous row's look.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.annotation.SuppressLint

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.cygnus_app_hybrid.R

/**
 * 日程适配器
 */
class ScheduleAdapter :
    BaseQuickAdapter<ScheduleItemModel, BaseViewHolder>(R.layout.adapter_schedule_item) {

    // 忙碌
    private val busyString by lazy {
        // Deferred to the first bind, where the adapter's context resolves the string once; later
        // binds reuse it.
        context.getString(R.string.be_busy)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ScheduleItemModel) {
        val cardView = holder.getView<CardView>(R.id.card_view)
        // A null start or end falls back to 0L before formatting. The string ends with a space,
        // and the templates below add another, so 09:00 to 10:30 gives "09:00-10:30 " and then
        // "09:00-10:30  " followed by the label or title.
        val timeString = "${
            DateUtil.timestampToString(
                item.startTime ?: 0L,
                "HH:mm"
            )
        }-${DateUtil.timestampToString(
            item.endTime ?: 0L,
            "HH:mm"
        )} "

        // A busy entry skips the event-type styling and the past-time dimming entirely, so its
        // title is never shown.
        if (item.isBusy) {
            // 忙碌
            holder.setVisible(R.id.tv_icon, false)
            // view_bg is shown only for busy entries and hidden in the other branch.
            holder.setVisible(R.id.view_bg, true)
            holder.setText(R.id.tv_desc, "$timeString $busyString")
            cardView.alpha = 1f
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.setVisible(R.id.tv_icon, true)
            holder.setVisible(R.id.view_bg, false)
            holder.setText(R.id.tv_desc, "$timeString ${item.title}")
            // c1 stays at the current time and c2 is moved to the entry's end. An entry ending at
            // 10:00 is dimmed from 10:00:00.001 on. A null endTime becomes 0L, so such an entry
            // always counts as past.
            val c1 = CalendarUtil.getCalendar()
            val c2 = CalendarUtil.getCalendar()
            c2.timeInMillis = item.endTime ?: 0L
            if (c1.after(c2)) {
                // 过去时间
                cardView.alpha = 0.5f
            } else {
                // Resetting to full opacity is needed because a recycled card may still carry 0.5f
                // from a past entry.
                cardView.alpha = 1f
            }
            // Video entries and the else branch use the same color resource; only their glyphs
            // differ.
            when (item.scheduleEventType) {
                RouterParametersConstant.ScheduleEventType.BUSY_TIME -> {
                    // 用户不提供服务的时间
                    holder.setText(R.id.tv_icon, R.string.article_line)
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorD9D0F1
                        )
                    )
                }
                // Reserved and immediate variants share one style.
                RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_RESERVE,
                RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_IMMEDIATE -> {
                    // 视频
                    holder.setText(R.id.tv_icon, R.string.video_r_call_line)
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color3D1864AB
                        )
                    )
                }
                RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE,
                RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_IMMEDIATE -> {
                    // 实时文字
                    holder.setText(R.id.tv_icon, R.string.question_answer_line)
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorD8E5C5
                        )
                    )
                }
                else -> {
                    // 日程
                    holder.setText(R.id.tv_icon, R.string.calendar_todo_line_2)
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color3D1864AB
                        )
                    )
                }
            }
        }
    }
}
