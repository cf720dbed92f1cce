/*
 * Binds a schedule-type custom chat message into its item layout. layoutViews casts the message to
 * RenlatorScheduleMessageBean and fills the title, subtitle, time range, participants, event type,
 * bottom hint and an optional action button. It then wires the clicks: the button and the bottom
 * hint report through onItemClickListener.onCustomMessageClick with the tag
 * "Renlator:ScheduleMsg", the schedule card opens a routed page with the event id, and the outer
 * wrapper forwards to msgContentFrame. formatTimestamp and isSameDay build the start-time label.
 * All binding runs inside one try, so a failure is reported and logged, and views keep whatever
 * was bound before the failing step.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorScheduleMessageBean

import java.util.Calendar

/**
 * 日程消息
 */
class RenlatorScheduleMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_schedule
    }

    /**
     * Takes seconds, not milliseconds. It returns the month-day, then a day label, then the time;
     * e.g. a start tomorrow at 09:30 gives the month-day part, then 明天, then 09:30.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val calendar = CalendarUtil.getCalendar()
        // Calendar works in milliseconds, so the seconds value is scaled here, and divided back by
        // 1000 below because the DateUtil calls are given seconds.
        calendar.timeInMillis = timestamp * 1000

        val todayCalendar = CalendarUtil.getCalendar()
        val tomorrowCalendar = CalendarUtil.getCalendar()
        // Moves one calendar a day ahead so the "tomorrow" label can be found with the same day
        // comparison.
        tomorrowCalendar.add(Calendar.DATE, 1)

        val dateStr = DateUtil.getFormatTime(
            calendar.time.time / 1000,
            "M月d日 "
        ) + when {
            // Today is checked before tomorrow; any other day falls through to the week-name
            // helper.
            isSameDay(calendar, todayCalendar) -> "今天 "
            isSameDay(calendar, tomorrowCalendar) -> "明天 "
            else -> DateUtil.getWeekName2(calendar.time.time / 1000) + " "
        } +
                DateUtil.getFormatTime(
                    calendar.time.time / 1000,
                    "HH:mm"
                )

        return dateStr
    }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Compares only the year, month and day-of-month fields, so the time of day is ignored.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        // The base class binds first; the custom content below is filled into the layout from
        // getVariableLayout.
        super.layoutViews(msg, position)

        try {
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvThirdTitle = itemView.findViewById<TextView>(R.id.tv_third_title)
            val conSchedule = itemView.findViewById<ConstraintLayout>(R.id.con_schedule)
            val groupParticipantsSchedule =
                itemView.findViewById<Group>(R.id.group_participants_schedule)
            val tvParticipantsScheduleTitle =
                itemView.findViewById<TextView>(R.id.tv_participants_schedule_title)
            val tvAssetsIcon = itemView.findViewById<TextView>(R.id.tv_assets_icon)
            val tvAssetsType = itemView.findViewById<TextView>(R.id.tv_assets_type)
            val tvScheduleTime = itemView.findViewById<TextView>(R.id.tv_schedule_time)
            val tvOperate = itemView.findViewById<TextView>(R.id.tv_operate)
            val tvBottomTitle = itemView.findViewById<TextView>(R.id.tv_bottom_title)
            val linearScheduleMsg = itemView.findViewById<LinearLayout>(R.id.linear_schedule_msg)

            // Tapping the wrapper fires msgContentFrame's click, so it runs the same handler as
            // the message frame.
            linearScheduleMsg.setOnClickListener {
                Tracker.onClick(it)
                msgContentFrame.performClick()
            }

            // A null msg or one of another bean type throws here, and the outer catch handles it.
            val scheduleMessageBean = msg as RenlatorScheduleMessageBean
            val content = scheduleMessageBean.scheduleMessage
            tvTitle.text = content?.title
            tvThirdTitle.text = content?.subTitle

            // With a button the bottom hint is normal weight; without one it turns bold.
            if (content?.button != null) {
                tvOperate.visibility = View.VISIBLE
                tvOperate.text = content.button?.name
                tvBottomTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                tvOperate.setOnClickListener {
                    Tracker.onClick(it)
                    // Sends the button's current label as the last argument; seq falls back to 0
                    // when content has none.
                    onItemClickListener.onCustomMessageClick(
                        "Renlator:ScheduleMsg",
                        content?.seq ?: 0, it, msg, tvOperate.text.toString()
                    )
                }
            } else {
                tvOperate.visibility = View.GONE
                tvBottomTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

            }

            // Hides the subtitle when it is null or empty, so no blank row is left.
            if(content?.subTitle.isNullOrEmpty()){
                tvThirdTitle.visibility = View.GONE
            }else{
                tvThirdTitle.text = content?.subTitle
                tvThirdTitle.visibility = View.VISIBLE
            }

            content?.schedule?.let {
                // Only the start gets the full date label; the end shows only HH:mm. A missing
                // time falls back to 0.
                tvScheduleTime.text =
                    "${formatTimestamp(it.startTime ?: 0L)}-${
                        DateUtil.timeStamp2date(
                            (it.endTime ?: 0L).toString(), "HH:mm"
                        )
                    }"

                // matches() needs the whole string to fit, so only a value that is wholly of the
                // form ${...} hides the participants row rather than showing the raw text.
                val participantsRegex = "\\$\\{.*\\}".toRegex()
                if (!TextUtils.isEmpty(it.participants)) {
                    if (participantsRegex.matches(it.participants!!)) {
                        groupParticipantsSchedule.visibility = View.GONE
                    } else {
                        tvParticipantsScheduleTitle.text = it.participants
                        groupParticipantsSchedule.visibility = View.VISIBLE

                    }
                } else {
                    groupParticipantsSchedule.visibility = View.GONE

                }

                // An empty event type, or one wholly of the form ${...}, falls back to the
                // schedule title with the video_r_call_line icon. Any other type is shown as-is
                // with the calendar_todo_line_2 icon.
                val calendarEventTypeRegex = "\\$\\{.*\\}".toRegex()
                if (!TextUtils.isEmpty(it.calendarEventType)) {
                    if (calendarEventTypeRegex.matches(it.calendarEventType!!)) {
                        tvAssetsType.text = it.title
                        tvAssetsIcon.text =
                            tvAssetsIcon.resources.getString(com.ralrato.base.style.R.string.video_r_call_line)
                    } else {
                        tvAssetsType.text = it.calendarEventType
                        tvAssetsIcon.text =
                            tvAssetsIcon.resources.getString(com.ralrato.base.style.R.string.calendar_todo_line_2)
                    }
                } else {
                    tvAssetsType.text = it.title
                    tvAssetsIcon.text = tvAssetsIcon.resources.getString(com.ralrato.base.style.R.string.video_r_call_line)
                }

            } ?: run {
                // Without a schedule, the time, participants, type and icon are all cleared or
                // hidden.
                tvScheduleTime.text = ""
                groupParticipantsSchedule.visibility = View.GONE
                tvAssetsType.text = ""
                tvAssetsIcon.text = ""
            }

            // Every branch sets the bottom hint's visibility, so the result does not depend on an
            // earlier binding.
            if (content?.bottomHint == null) {
                tvBottomTitle.visibility = View.GONE
            } else {
                content.bottomHint?.let {
                    // Color.parseColor throws on a bad or null color. It is caught here so the
                    // text and visibility below still apply.
                    try {
                        tvBottomTitle.setTextColor(Color.parseColor(it.color))
                    } catch (e: Exception) {
                        APMUtils.reportHighCustomException("消息UI展示异常", e)
                        Logger.e(
                            "exception", "日程消息 ------- 颜色格式错误"
                        )
                    }
                    tvBottomTitle.text = it.text
                    tvBottomTitle.visibility = View.VISIBLE
                }

            }

            // Reports the text on screen at click time.
            tvBottomTitle.setOnClickListener {
                Tracker.onClick(it)
                onItemClickListener.onCustomMessageClick(
                    "Renlator:ScheduleMsg",
                    content?.seq ?: 0, it, msg, tvBottomTitle.text.toString()
                )
            }

            // Passes the schedule id as the extra; it is null when there is no schedule.
            conSchedule.setOnClickListener {
                Tracker.onClick(it)
                ARouter.getInstance()
                    .build("/common/VIDEOCHATSCHEDULEACTIVITY") //通话日程
                    .withString("calendarEventId", content?.schedule?.id).navigation()
            }
        } catch (e: Exception) {
            // Reports to APM and logs any error from the binding steps above.
            APMUtils.reportHighCustomException("消息UI展示异常", e)
            Logger.e(
                "消息列表", "系统消息解析失败: RenlatorScheduleMessageBean ${e.message}"
            )
        }
    }


}
