/*
 * Lets a visitor pick a time slot with a consultant for one of two consultation types, and books
 * it. initData first registers observers on the view model's day-slot, failure and result streams.
 * Then setAppointmentType and getAppointmentSlots request slots for the active type, and the
 * day-slot observer fills the header, the slot view and the quick-choose shortcut. The first
 * element of defaultTypeList is the active type, and the popup swaps the two types and fetches
 * slots again. submitAppoint sends the selected slot to createSchedule, and failure codes open the
 * two nested dialogs, one of which calls submitAppoint(true). The host activity must be a
 * MyConsultantScheduleActivity, because several callbacks cast to it.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.calendar.widget.tools.beginOfDay
import cn.renlator.calendar.widget.tools.getDayOfWeekText
import cn.renlator.calendar.widget.tools.getHHmm
import cn.renlator.calendar.widget.tools.getMd
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.body.CalendarEventBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAppointmentDetailBinding
import com.ralrato.cygnus_app_hybrid.model.appointment.AppointmentSlotsModel
import com.ralrato.cygnus_app_hybrid.model.appointment.ConsultantInfo
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultantScheduleActivity
import com.ralrato.cygnus_app_hybrid.utils.ScheduleFormatUtils
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.widget.AppointmentSlotsView
import java.util.Calendar
import java.util.Date

class AppointmentDetailFragment: BaseFragment<ConsultationAppointmentViewModel, FragmentAppointmentDetailBinding>() {

    private var mSelectedDate: Date? = null

    /**
     * Raw argument read as epoch milliseconds. It is used only on the first day-list emission and
     * then cleared, so later emissions (for example after a type switch) show the
     * last-consultation shortcut instead.
     */
    private var selectTime: String? = null

    /**
     * The order of this list is state: index 0 is the active type, sent to the slot request and
     * the booking, and index 1 is the alternative shown in the popup. switchTypeList reverses it
     * to swap them.
     */
    private val defaultTypeList by lazy { arrayListOf("ADVISORY_CONSULTATION", "TEXT_CONSULTATION") }

    /**
     * Falls back to the cached consultant id when no argument is given. Because it is lazy, it is
     * read once and then fixed for the fragment's life.
     */
    private val consultantId: String by lazy {
        arguments?.getString("consultantId") ?: CacheUtil.get().consultantId
    }

    private val toBuyDialog by lazy {
        ToBuyDialog(requireContext())
    }

    /**
     * Shown for failure code 2000005. Its positive button books the same slot again with
     * isStartNow set to true.
     */
    private val startConsultingDialog by lazy {
         StartConsultingDialog(this, requireContext()).apply {
            setInfo("发起预约，开启咨询", "发起预约将开启咨询，方案开始生效", "暂不", "确认发起预约")
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppointmentDetailBinding {
        return FragmentAppointmentDetailBinding::inflate
    }

    override fun initView() {
    }

    override fun initData() {
        // Read before the observer is registered, so the first emission can preselect this time.
        selectTime = arguments?.getString("selectTime")
        mViewModel?.appointmentDayInfo?.observe(this) { detailInfo ->
            if (detailInfo == null) return@observe
            setConsultantInfo(detailInfo.consultantInfo)
            // Only reservable days reach the slot view. The view is enabled only when the
            // consultant is public and at least one day can be booked; otherwise the submit button
            // turns into a chat button.
            val enableDaySlotList =
                detailInfo.eventTypeDaySlots.filter { it.isReservable  }
            viewBinding.slotsView.setEnable(detailInfo.isPublic && enableDaySlotList.isNotEmpty())
            if (detailInfo.isPublic && enableDaySlotList.isNotEmpty()) {
                // The activity cast throws if the fragment is hosted anywhere other than
                // MyConsultantScheduleActivity.
                VisitorEventUploadManager.reportViewReservePage((activity as MyConsultantScheduleActivity).sourcePage, VisitorEventUploadManager.ViewReservePageStatusEnum.AvailableForAppoint.valueName)
                viewBinding.slotsView.refreshDayList(detailInfo.consultantTimezone, enableDaySlotList)
            } else {
                VisitorEventUploadManager.reportViewReservePage((activity as MyConsultantScheduleActivity).sourcePage, VisitorEventUploadManager.ViewReservePageStatusEnum.ClosedAppointment.valueName)
                viewBinding.gbSubmit.setButtonText("与咨询师沟通")
            }
            if (selectTime.isNullOrEmpty()) {
                updateFastChooseUI(detailInfo)
            } else {
                // A non-numeric value is silently ignored but still cleared on the next line.
                selectTime?.toLongOrNull()?.let { viewBinding.slotsView.setFastChoose(it) }
                selectTime = null
                Logger.e("elfin", "selectTime is $selectTime")
            }
            // Hidden on every new day list, so a summary from an earlier list is not left showing.
            viewBinding.groupChosen.visibility = View.GONE
        }

        // The first element of the pair is a server code and the second a message. Codes 2000001
        // (video) and 2000004 (text) offer a plan purchase, 2000005 asks to confirm starting the
        // consultation, 2000006 asks to switch consultant, and any other code shows the message as
        // a toast.
        mViewModel?.createScheduleFailure?.observe(this) {
            when (it.first) {
                "2000001" -> {
                    toBuyDialog.setInfo("需要购买新方案", "没有可用于预约的实时视频通话，购买新方案以继续预约咨询", "暂不", "去购买")
                    toBuyDialog.show()
                }
                "2000004" -> {
                    toBuyDialog.setInfo("需要购买新方案", "没有可用于预约的实时文字交流，购买新方案以继续预约咨询", "暂不", "去购买")
                    toBuyDialog.show()
                }
                "2000005" -> {
                    startConsultingDialog.show()
                    return@observe
                }
                "2000006" -> {
                    ToastUtils.showLong("请先更换到该咨询师再进行预约")
                    return@observe
                }
                else -> {
                    ToastUtils.showShort(it.second)
                    return@observe
                }
            }
        }
        // On success the page is replaced by the completed view for the new schedule id.
        mViewModel?.createScheduleResult?.observe(this) {
            (activity as MyConsultantScheduleActivity).replaceCompletedFragment(it.id)
        }
        setAppointmentType()
        getAppointmentSlots()
    }

    private fun updateFastChooseUI(result: AppointmentSlotsModel) {
        // The shortcut appears only when there is a previous consultation and the consultant is
        // public, and it shows that event's weekday and time range.
        if (result.lastEventInfo != null && result.isPublic) {
            viewBinding.groupFastChoose.visibility = View.VISIBLE
            val lastEventInfo = result.lastEventInfo
            val lastChooseInfo = "上次咨询：${lastEventInfo?.startTime?.getDayOfWeekText()} ${lastEventInfo?.startTime?.getHHmm()}-${lastEventInfo?.endTime?.getHHmm()}"
            viewBinding.tvLastTime.text = lastChooseInfo
        } else {
            viewBinding.groupFastChoose.visibility = View.GONE
        }
    }

    override fun initEvent() {
        viewBinding.tvFastChoose.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickSelectSameTime", null)
            // The 0L fallback only matters if the button is clicked with no last event; the button
            // sits in groupFastChoose, which updateFastChooseUI shows only when a last event
            // exists.
            val startTime = mViewModel?.appointmentDayInfo?.value?.lastEventInfo?.startTime ?: 0L
            val endTime = mViewModel?.appointmentDayInfo?.value?.lastEventInfo?.endTime ?: 0L
            val times = getSimilarWeekdayTimestamps(startTime, endTime)
            viewBinding.slotsView.setFastChoose(times.first, times.second)
        }

        viewBinding.iftvArrowMore.clickWithTrigger {
            // The row takes a top-only rounded background while the popup hangs below it. The
            // popup's dismiss listener restores the fully rounded one.
            viewBinding.clAppointType.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_gray01_top_radius8
            )
            showPopupWindow()
        }

        viewBinding.slotsView.setClickListener(object : AppointmentSlotsView.ISlotsViewClick {
            override fun onClickTimeView(selectTime: Pair<Long, Long>) {
                updateChosenUI(selectTime)
            }

            override fun onFastChooseSuccess(selectTime: Pair<Long, Long>) {
                updateChosenUI(selectTime)
            }

        })

        viewBinding.gbSubmit.clickWithTrigger {
            // A consultant who is not public cannot be booked, so the button opens the chat for
            // the cached consultant group instead.
            if (mViewModel?.appointmentDayInfo?.value?.isPublic == false) {
                VisitorEventUploadManager.reportSensorData("clickTalkToConsultantAtReservePage", null)
                TIMRoomManager.arouteToConversationActivityOnly(
                    "/visitor/CHAT_ACTIVITY",
                    VisitorCacheUtils.getConsultantGroupId())
            } else {
                submitAppoint(false)
            }
        }
    }

    private fun updateChosenUI(selectTime: Pair<Long, Long>) {
        viewBinding.groupFastChoose.visibility = View.GONE
        viewBinding.groupChosen.visibility = View.VISIBLE
        // The icon follows the active type at the moment the slot is chosen.
        viewBinding.iftvChosenType.text = if (defaultTypeList.first() == "ADVISORY_CONSULTATION") getString(R.string.video_call_fill2) else getString(R.string.characters_fill)
        viewBinding.tvChosenDesc.text = formatTimeString(selectTime.first, selectTime.second)
    }

    private fun getAppointmentSlots() {
        // Video slots are requested for a window that starts at the same clock time tomorrow and
        // ends 27 days after that. For example, at 10:00 on day 0 the window runs from day 1 10:00
        // to day 28 10:00. Text slots are requested with no bounds.
        if (defaultTypeList.first() == "ADVISORY_CONSULTATION") {
            val calendar = CalendarUtil.getCalendar()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DATE, 1)
            val startTime = calendar.timeInMillis

            calendar.add(Calendar.DATE, 27)
            val endTime = calendar.timeInMillis

            mViewModel?.getAppointmentDayList(startTime, endTime, consultantId,
                defaultTypeList.first())
        } else {
            mViewModel?.getAppointmentDayList(null, null, consultantId, defaultTypeList.first())
        }
    }

    private fun setConsultantInfo(consultantInfo: ConsultantInfo?) {
        if (consultantInfo == null) return
        GlideUtil.loadCircleImage(
            requireContext(),
            consultantInfo.avatar,
            viewBinding.ivConsultant
        )
        viewBinding.tvConsultantName.text = consultantInfo.consultantName
    }

    private fun setAppointmentType() {
        viewBinding.tvAppointType.text = if (defaultTypeList.first() == "ADVISORY_CONSULTATION") getString(R.string.consultation_appointment_type0)
                                else getString(R.string.consultation_appointment_type1)
        viewBinding.iftvAppointType.text = if (defaultTypeList.first() == "ADVISORY_CONSULTATION") getString(R.string.video_call_fill2)
            else getString(R.string.characters_fill)
    }

    /**
     * Public so StartConsultingDialog can call it. It returns quietly if no day info has arrived
     * yet, and shows a toast if the slot view has no complete start and end.
     */
    fun submitAppoint(isStartNow: Boolean) {
        val appointmentDayInfo = mViewModel?.appointmentDayInfo?.value ?: return
        val selectedTime = viewBinding.slotsView.getSelectedTime()
        if (selectedTime.first == null || selectedTime.second == null) {
            ToastUtils.showShort("请选择时间")
            return
        }

        mViewModel?.let {
            // A missing calendar or consultant id is sent as an empty string rather than stopping
            // the request.
            val calendarId =
                it.appointmentDayInfo?.value?.consultantInfo?.calendarId ?: ""
            val consultantIdList: ArrayList<String> =
                arrayListOf(
                    it.appointmentDayInfo?.value?.consultantInfo?.consultantId
                        ?: ""
                )
            val timezones = selectedTime.first!!
            val timezones2 = selectedTime.second!!
            // The time zone sent is the device's, not the consultant's time zone from the day
            // info.
            val timezone = CalendarUtil.getTimeZoneId()
            val productName = if (defaultTypeList.first() == "ADVISORY_CONSULTATION") "${CacheUtil.get().userName}的通话" else "${CacheUtil.get().userName}的实时文字交流"
            // The schedule type is 2 for video and 5 for text, matching the product name chosen on
            // the previous line.
            val scheduleType = if (defaultTypeList.first() == "ADVISORY_CONSULTATION") 2 else 5
            it.createSchedule(
                CalendarEventBody(
                    calendarId,
                    consultantIdList,
                    timezones,
                    timezones2,
                    timezone,
                    productName,
                    scheduleType,
                    isStartConsulting = isStartNow
                )
            )
        }
    }

    /**
     * Builds the chosen-slot summary, for example "M-d (明天) 09:00-10:00" when the start falls on
     * the calendar day after now. Any other day shows the weekday text instead.
     */
    private fun formatTimeString(startTime: Long, endTime: Long): String {
        val calendarNow = CalendarUtil.getCalendar()
        val bday: Calendar = CalendarUtil.getCalendar().apply {
            timeInMillis = startTime
        }
        calendarNow.add(Calendar.DATE, 1)
        val isTomorrow: Boolean = ScheduleFormatUtils.isSameDay(bday, calendarNow)
        val day: String = if (isTomorrow) "${startTime.getMd()} (明天) " else "${startTime.getMd()} ${startTime.getDayOfWeekText()} "
        val duration: String = "${startTime.getHHmm()}-${endTime.getHHmm()}"
        return day + duration
    }

    //获取与时间戳参数处于同一天同一时分秒 -同一周日期的一天
    private fun getSimilarWeekdayTimestamps(startTimestamp: Long, endTimestamp: Long):Pair<Long, Long> {
        // Moves the last consultation's time of day onto the next occurrence of its weekday.
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7 whatever firstDayOfWeek is. For example,
        // with a last event on Wednesday (4) from 15:00 to 16:00 and today Monday (2), the result
        // is today's midnight plus 2 days, plus 15h and 16h. If today is Friday (6), the result is
        // 7-(6-4)=5 days ahead. A Sunday event seen on Saturday gives 7-(7-1)=1 day ahead.
        val calendar = CalendarUtil.getCalendar().apply {
            firstDayOfWeek = Calendar.MONDAY
        }
        calendar.timeInMillis = startTimestamp
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        val calendarNow = CalendarUtil.getCalendar().apply {
            firstDayOfWeek = Calendar.MONDAY
        }
        calendarNow.timeInMillis = System.currentTimeMillis()
        val dayOfWeekNow = calendarNow.get(Calendar.DAY_OF_WEEK)
        if (dayOfWeek > dayOfWeekNow) {
            val calendarNew = System.currentTimeMillis().beginOfDay()
            calendarNew.add(Calendar.DAY_OF_WEEK, dayOfWeek - dayOfWeekNow)
            return Pair(
                calendarNew.timeInMillis + startTimestamp.getSecondsPassedDay(),
                calendarNew.timeInMillis + endTimestamp.getSecondsPassedDay()
            )
        } else if (dayOfWeek == dayOfWeekNow && startTimestamp.getSecondsPassedDay() > System.currentTimeMillis().getSecondsPassedDay()) {
            // Same weekday with the start still later today, so the result stays on today. Setting
            // DAY_OF_WEEK to the current value leaves the date unchanged.
            val calendarNew = System.currentTimeMillis().beginOfDay()
            calendarNew.set(Calendar.DAY_OF_WEEK, dayOfWeekNow)
            return Pair(
                calendarNew.timeInMillis + startTimestamp.getSecondsPassedDay(),
                calendarNew.timeInMillis + endTimestamp.getSecondsPassedDay()
            )
        } else {
            // Covers earlier weekdays and also the same weekday when today's start time has
            // already passed; in that last case the difference is 0, so the result lands a full 7
            // days ahead.
            val calendarNew = System.currentTimeMillis().beginOfDay()
            // 同一星期几落在下一周
            calendarNew.add(Calendar.DAY_OF_WEEK, 7 - (dayOfWeekNow - dayOfWeek))
            return Pair(
                calendarNew.timeInMillis + startTimestamp.getSecondsPassedDay(),
                calendarNew.timeInMillis + endTimestamp.getSecondsPassedDay()
            )
        }
    }

    /**
     * Milliseconds since local midnight, built from hour, minute and second with leftover
     * milliseconds dropped. For example, 15:30:20.500 gives 55,820,000.
     */
    private fun Long.getSecondsPassedDay() :Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = this@getSecondsPassedDay }
        return 1000 * (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)).toLong()
    }

    private fun showPopupWindow() {
        val view = LayoutInflater.from(this.context).inflate(R.layout.appoint_type_choose_pop_layout, null)
        // Sized to the type row and focusable, so a tap outside dismisses it and fires the
        // listener below.
        val popupWindow = PopupWindow(view, viewBinding.clAppointType.width,viewBinding.clAppointType.height, true)

        popupWindow.showAsDropDown(viewBinding.clAppointType, 0, 0, Gravity.START)

        val tvAppointType = view.findViewById<TextView>(R.id.tv_appoint_type)
        val iftvAppointType = view.findViewById<TextView>(R.id.iftv_appoint_type)
        // The popup offers the inactive type at index 1, the one a click would switch to.
        tvAppointType.text = if (defaultTypeList[1] == "ADVISORY_CONSULTATION") getString(R.string.consultation_appointment_type0)
        else getString(R.string.consultation_appointment_type1)
        iftvAppointType.text = if (defaultTypeList[1] == "ADVISORY_CONSULTATION") getString(R.string.video_call_fill2)
        else getString(R.string.characters_fill)

        view.setOnClickListener {
            // 点击PopupWindow中的视图，消失弹窗
            switchTypeList()
            popupWindow.dismiss()
        }
        // 设置PopupWindow消失时的监听器
        popupWindow.setOnDismissListener {
            viewBinding.clAppointType.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray01_radius8)
        }
    }

    private fun switchTypeList() {
        // Reversing the two-element list swaps the active and alternative types. The label is then
        // refreshed and slots are fetched again, and the day-list observer rebuilds the page when
        // they arrive.
        defaultTypeList.reverse()
        setAppointmentType()
        getAppointmentSlots()
    }

    /**
     * Keeps a reference to the fragment so its confirm button can book again with the current
     * selection.
     */
    class StartConsultingDialog(private val fragment: AppointmentDetailFragment, context: Context): BaseYNCenterDialog(context) {
        override fun onClickButton(positive: Boolean) {
            if (positive) {
                fragment.submitAppoint(true)
            }
        }
    }

    class ToBuyDialog(context: Context): BaseYNCenterDialog(context) {
        override fun onClickButton(positive: Boolean) {
            if (positive) {
                //去购买
                VisitorEventUploadManager.reportSensorData("clickBuyPlanAtReservePage", null)
                // Opens the plan list, tagged with this page as its source, and passes back_action
                // 1.
                ARouter.getInstance()
                    .build("/visitor/recommendconsultingplanlistactivity")
                    .withString("sourcePage", SensorDataHelper.ViewPlanListEnum.FROM_APPOINT_CONSULTATION.sourcePage)
                    .withInt("back_action", 1).navigation()
            }
        }
    }
}
