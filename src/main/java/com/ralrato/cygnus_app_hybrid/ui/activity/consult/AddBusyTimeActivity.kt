/*
 * Lets the user add a busy period to their calendar. The range starts as now to one hour later,
 * and tapping either end opens ChooseScheduleTimeDialog to change it. Each new range, and each
 * calendarId emission, asks ScheduleViewModel for existing events that overlap the range in the
 * device time zone. Overlaps are listed under the times and disable the add button. With no
 * overlap, the button builds a CalendarEventBody and calls createSchedule, and the screen closes
 * when createScheduleResult emits.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.body.CalendarEventBody
import com.ralrato.baselib.model.ConflictScheduleModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.ScheduleTimeRangeConfig
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ScheduleViewModel
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChooseScheduleTimeDialog
import java.util.ArrayList
import java.util.Calendar

class AddBusyTimeActivity : BaseActivity<ScheduleViewModel, ViewBinding>() {
    private lateinit var tvTimeZone: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var etBusyTimeDesc: EditText
    private lateinit var tvInputTextLength: TextView
    private lateinit var tvAddBusyTime: TextView
    private lateinit var tvScheduleTimeError: TextView
    private lateinit var tvInputLength: TextView
    private lateinit var mChooseScheduleTimeDialog: ChooseScheduleTimeDialog
    /**
     * Written only by the conflict observer and read by updateCreateScheduleBtnState, so the
     * button state always follows the latest conflict result.
     */
    private var hasConflictSchedule = false// 是否有时间冲突的日程
    private var createVideoChatBody: CalendarEventBody? = null
    /**
     * Both ends are kept as "yyyy-MM-dd HH:mm:ss" strings. updateNormalChooseTime fills them
     * before subscribe runs, so the calendarId observer and the add button never read them
     * uninitialized.
     */
    private lateinit var choosedStartTime: String
    private lateinit var choosedEndTime: String
    override fun getLayoutId(): Int {
        return R.layout.activity_add_busy_time
    }

    override fun initView() {
        setTitleStr(R.string.add_busy_time)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)
        etBusyTimeDesc = findViewById(R.id.et_busy_time_desc)
        tvInputTextLength = findViewById(R.id.tv_text_length)
        tvAddBusyTime = findViewById(R.id.tv_add_busy_time)
        tvScheduleTimeError = findViewById(R.id.tv_schedule_time_error)
        // This binds the same view id as tvInputTextLength, so both fields refer to one TextView.
        tvInputLength = findViewById(R.id.tv_text_length)
        etBusyTimeDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count against 100. For example, 12 characters
                // display as "12/100".
                tvInputLength.text = String.format("%d/100", etBusyTimeDesc.text.length)
            }
        })
        mChooseScheduleTimeDialog = object : ChooseScheduleTimeDialog(this) {
            // Stores the raw strings first, then parses each with "yyyy-MM-dd HH:mm:ss" to build a
            // two-line label of time and month-day. A string that fails to parse makes the !!
            // throw.
            override fun onChooseTimeRange(startTime: String, endTime: String) {
                choosedStartTime = startTime
                choosedEndTime = endTime
                val startDate = startTime.let {
                    DateUtil.date2Date(
                        it,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                // Date.time is in milliseconds, and every getFormatTime call in this class
                // receives it divided down to whole seconds.
                tvStartTime.text = DateUtil.getFormatTime(
                    startDate!!.time / 1000,
                    "HH:mm"
                ) + "\n" + DateUtil.getFormatTime(
                    startDate.time / 1000,
                    "MM月dd日"
                )
                val endDate = endTime.let {
                    DateUtil.date2Date(
                        it,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                tvEndTime.text = DateUtil.getFormatTime(
                    endDate!!.time / 1000,
                    "HH:mm"
                ) + "\n" + DateUtil.getFormatTime(
                    endDate.time / 1000,
                    "MM月dd日"
                )
                // Rechecks overlaps for the newly chosen range. The observer in subscribe then
                // updates the error text and the button.
                getMViewModel()?.hadConflictScheduleInTimeRange(
                    choosedStartTime,
                    choosedEndTime,
                    CalendarUtil.timeZoneId
                )
            }

        }
        updateNormalChooseTime()
        tvTimeZone.text = "(" + CalendarUtil.getGMTString() + ")"
        mChooseScheduleTimeDialog.scheduleTimeRangeConfig = ScheduleTimeRangeConfig.BUSY_TIME_SCHEDULE_TIME_CONFIG
        tvStartTime.setOnClickListener {
            // Tells the shared dialog which end of the range the chosen time replaces.
            mChooseScheduleTimeDialog.isChooseStartTime = true
            mChooseScheduleTimeDialog.show()
        }
        tvEndTime.setOnClickListener {
            mChooseScheduleTimeDialog.isChooseStartTime = false
            mChooseScheduleTimeDialog.show()
        }
        tvAddBusyTime.setOnClickListener {
            // The !! throws only if the calendarId LiveData itself is null. If no id has arrived
            // yet, an empty string is sent. The body carries the typed description, the chosen
            // range, the device time zone id and a fixed busy-period label.
            createVideoChatBody = CalendarEventBody(
                getMViewModel()?.calendarId!!.value ?: "",
                etBusyTimeDesc.text.toString(),
                1,
                ArrayList<String>(),
                choosedStartTime,
                choosedEndTime,
                CalendarUtil.timeZoneId,
                "忙碌时段",
                false
            )
            getMViewModel()?.createSchedule(createVideoChatBody!!)
        }
        subscribe()
        getMViewModel()?.getMyCalendar()
    }

    fun subscribe() {
        getMViewModel()?.conflictScheduleListModel!!
            .observe(this, object : Observer<List<ConflictScheduleModel>?> {
                override fun onChanged(t: List<ConflictScheduleModel>?) {
                    // A null list and an empty list both count as no conflict.
                    hasConflictSchedule = t != null && t.isNotEmpty()
                    if (hasConflictSchedule) {
                        //选择的时间段跟当前已存在的有日程冲突的。提示
                        val sb = StringBuilder()
                        // Builds a header with the overlap count, then one line per event as
                        // "start-end  title".
                        sb.append("该时段已有 ${t!!.size} 个日程")
                        t.forEach {
                            sb.append("\n")
                            sb.append(it.startTime)
                            sb.append("-")
                            sb.append(it.endTime)
                            sb.append("  ${it.title}")
                        }
                        tvScheduleTimeError.text = sb.toString()
                        tvScheduleTimeError.visibility = View.VISIBLE
                    } else {
                        tvScheduleTimeError.visibility = View.GONE
                    }
                    // Runs on both branches, so clearing a conflict re-enables the button.
                    updateCreateScheduleBtnState()
                }
            })
        getMViewModel()?.createScheduleResult!!.observe(this, object : Observer<String> {
            // Any emitted value closes the screen. The string itself is not used.
            override fun onChanged(t: String?) {
                //新增忙碌日程成功
                finish()
            }

        })
        getMViewModel()?.calendarId!!.observe(this, object : Observer<String?> {
            // Runs the overlap check again for the current range whenever a calendar id is
            // emitted.
            override fun onChanged(t: String?) {
                getMViewModel()?.hadConflictScheduleInTimeRange(
                    choosedStartTime,
                    choosedEndTime,
                    CalendarUtil.timeZoneId
                )
            }

        })
    }

    /**
     * With a conflict, the button is disabled and shown gray. Otherwise it is enabled and shown
     * with the yellow selector background.
     */
    fun updateCreateScheduleBtnState() {
        if (hasConflictSchedule) {
            tvAddBusyTime.isEnabled = false
            tvAddBusyTime.setBackgroundResource(R.drawable.shape_8_radius_gray_back)
            tvAddBusyTime.setTextColor(ContextCompat.getColor(this, R.color.color5c))
        } else {
            tvAddBusyTime.isEnabled = true
            tvAddBusyTime.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            tvAddBusyTime.setBackgroundResource(R.drawable.select_8_yello_radius_button)
        }
    }

    /**
     * Seconds are dropped by formatting only to minutes and appending ":00". For example, 09:47:31
     * gives a start of "...09:47:00" and an end of "...10:47:00".
     */
    fun updateNormalChooseTime() {
        val instance = CalendarUtil.getCalendar()
        // Adding zero minutes leaves the calendar unchanged, so the start is the current time.
        instance.add(Calendar.MINUTE, 0);
        val date = instance.time
        tvStartTime.text = DateUtil.getFormatTime(
            date.time / 1000,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(
            date.time / 1000,
            "MM月dd日"
        )
        choosedStartTime =
            DateUtil.getFormatTime(
                date.time / 1000,
                "yyyy-MM-dd HH:mm"
            ) + ":00"
        // This mutates the same Calendar, so the end is always start plus 60 minutes. It can cross
        // midnight: 23:30 gives an end of 00:30, and the month-day line then shows the next day.
        instance.add(Calendar.MINUTE, 60);
        val description = instance.time
        tvEndTime.text =
            DateUtil.getFormatTime(
                description.time / 1000,
                "HH:mm"
            ) + "\n" + DateUtil.getFormatTime(
                description.time / 1000,
                "MM月dd日"
            )
        choosedEndTime =
            DateUtil.getFormatTime(
                description.time / 1000,
                "yyyy-MM-dd HH:mm"
            ) + ":00"
    }

    override fun onStop() {
        // Closes the dialog when the activity stops, before the superclass handles onStop.
        mChooseScheduleTimeDialog?.dismiss()
        super.onStop()
    }
}
