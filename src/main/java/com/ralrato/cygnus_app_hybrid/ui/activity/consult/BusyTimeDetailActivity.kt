/*
 * Shows one busy-time schedule entry, identified by scheduleId, and lets a consultant delete it.
 * initView binds the views, builds the delete-confirm dialog and observes scheduleDetail. It then
 * requests the detail by id, and observes deleteScheduleResult so that a successful delete shows a
 * toast and closes the screen. Every field on screen is filled from the observed detail, so
 * nothing shows until the view model publishes it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ScheduleDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityBusyTimeDetailBinding

class BusyTimeDetailActivity :
    BaseActivity<ScheduleDetailViewModel, ActivityBusyTimeDetailBinding>() {

    private lateinit var mDeleteVideoChatScheduleDialog: BaseYNCenterDialog
    private lateinit var tvBusyTimeDesc: TextView
    private lateinit var tvDeleteSchedule: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvTimeZone: TextView

    @JvmField
    var scheduleId = ""
    override fun getInflater(): (LayoutInflater) -> ActivityBusyTimeDetailBinding {
        return ActivityBusyTimeDetailBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.busy_time)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)
        tvBusyTimeDesc = findViewById(R.id.et_busy_time_desc)
        tvDeleteSchedule = findViewById(R.id.tv_delete_schedule)
        // Only the positive button starts a delete; the outcome comes back through
        // deleteScheduleResult, not from this callback.
        mDeleteVideoChatScheduleDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.deleteScheduleDetailById(scheduleId)
                }
            }
        }
        // Puts the device GMT offset in parentheses beside the times shown.
        tvTimeZone.text = "(${CalendarUtil.getGMTString()})"
        mDeleteVideoChatScheduleDialog.setInfo(
            getString(R.string.deter_delete_schedule),
            "",
            getString(R.string.back),
            getString(R.string.delete)
        )
        // The double-bang means the view model must expose scheduleDetail; the observer is
        // registered before the fetch below.
        mViewModel?.scheduleDetail!!.observe(this) {

            // A null or empty comment shows the fixed placeholder text instead of a blank field.
            if (TextUtils.isEmpty(it.comment)) {
                tvBusyTimeDesc.text = "无备注"
            } else {
                tvBusyTimeDesc.text = it.comment
            }

            //开始时间
            if (it.startTime != null) {
                // getFormatTime takes seconds, so milliseconds are divided by 1000, e.g. 1700000000000 ms gives 1700000000. The
                // text shows the time on the first line and the month and day on the second.
                val gmtStartTime = DateUtil.milliTimestampToDate(it.startTime!!)

                tvStartTime.text = DateUtil.getFormatTime(
                    gmtStartTime!!.time / 1000,
                    "HH:mm"
                ) + "\n" + DateUtil.getFormatTime(gmtStartTime!!.time / 1000, "MM" + "月" + "dd" + "日")
            }

            //结束时间
            if (it.endTime != null) {
                // Same two-line format as the start time, time first and month-day second.
                val gmtEndTime = DateUtil.milliTimestampToDate(it.endTime!!)

                tvEndTime.text = DateUtil.getFormatTime(
                    gmtEndTime!!.time / 1000,
                    "HH:mm"
                ) + "\n" + DateUtil.getFormatTime(gmtEndTime!!.time / 1000, "MM" + "月" + "dd" + "日")
            }

            // Deleting is offered only to the consultant role, and only when status is neither 2
            // nor 3: status 1 shows the button, status 2 or 3 hides it.
            if (RoleType.Consultant.type == CacheUtil.get().getLoginRole()) {
                if (it.status == 2 || it.status == 3) {
                    tvDeleteSchedule.visibility = View.GONE
                } else {
                    tvDeleteSchedule.visibility = View.VISIBLE
                    // Each new detail sets the listener again, and the new listener replaces the
                    // old one.
                    tvDeleteSchedule.setOnClickListener {
                        mDeleteVideoChatScheduleDialog.show()
                    }
                }
            } else {
                tvDeleteSchedule.visibility = View.GONE
            }

        }
        mViewModel?.getScheduleDetailById(scheduleId)
        //删除成功
        mViewModel!!.deleteScheduleResult.observe(this) {
            // Any value from deleteScheduleResult counts as success: the toast is shown, then the
            // screen is finished.
            ToastUtils.showLong("日程已删除")
            finish()
        }
    }
}
