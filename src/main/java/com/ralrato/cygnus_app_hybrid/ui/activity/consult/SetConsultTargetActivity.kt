/*
 * Lets the user create, update or clear a consult target (a short-term goal, a long-term goal and
 * a review date) for the visitor whose id CacheUtil holds. initView looks up the views, wires the
 * dialogs and text watchers and seeds a default review date. scribe then subscribes to the view
 * model's LiveData and asks it to load any existing target. A loaded target fills the fields and
 * is kept in oldConsultTarget and oldConsultTargetId, which decide whether saving sends an id and
 * whether leaving warns about unsaved edits. mChooseDate holds the chosen date as a "yyyy-MM-dd
 * HH:mm:ss" string shared by saving, the change check and the day-count label.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.body.ConsultTargetBody
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.dialog.ChooseTimeWithWeekendDialog
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultTargetOperateViewModel

import java.util.Calendar
import java.util.Date

class SetConsultTargetActivity : BaseActivity<ConsultTargetOperateViewModel, ViewBinding>() {

    /**
     * Id of the loaded target; empty means none exists yet, so saving creates rather than updates
     * and clearing deletes nothing.
     */
    private var oldConsultTargetId: String = ""

    /**
     * Target last loaded from the view model, used as the baseline in isChangeContent and to pick
     * the success message; reset to null after a clear.
     */
    private var oldConsultTarget: ConsultTargetModel? = null

    private lateinit var tvConsultTargetIntro: TextView

    private lateinit var etShortTarget: EditText

    private lateinit var etLongTarget: EditText

    private lateinit var conChooseDate: ConstraintLayout

    private lateinit var tvShortLength: TextView

    private lateinit var tvLongLength: TextView

    private lateinit var tvChooseDate: TextView

    private lateinit var tvAfterDays: TextView

    private lateinit var tvSetConsultTarget: TextView

    private lateinit var tvShortTargetError: TextView

    private lateinit var conShortTarget: ConstraintLayout

    /**
     * Clear button in the title bar, made visible only once a target with an id has been loaded.
     */
    private lateinit var tvRight: IconFontTextView


    override fun getLayoutId(): Int {
        return R.layout.activity_set_consult_target
    }

    override fun setStatusBarHeight(): Boolean {
        return false
    }

    /**
     * Order matters here: initBinding must assign the lateinit views before any listener touches
     * them, and mChooseTimeDialog must exist before initChooseDate calls setRange on it; scribe
     * runs last so loaded data overwrites the defaults.
     */
    override fun initView() {
        setTitleStr(R.string.rc_ext_plugin_consult_target)
        initBinding()
        tvConsultTargetIntro.setOnClickListener {
            ARouter.getInstance().build("/main/webviewactivity")
                .withString("title", "")
                .withString("data", "https://cdn.example/html/visitor-goals-help.html")
                .navigation()
        }
        tvSetConsultTarget.setOnClickListener {
            // An empty short-term goal blocks saving and turns its box and counter to the warning
            // colour and shows the error text; the short-term watcher restores them once text is
            // typed. The long-term goal may stay empty.
            if (TextUtils.isEmpty(etShortTarget.text)) {
                conShortTarget
                    .setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                tvShortTargetError.visibility = View.VISIBLE
                tvShortLength.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorf47714
                    )
                )
                return@setOnClickListener
            }
            val body = ConsultTargetBody()
            body.visitorId = CacheUtil.get().targetId
            // The review date string is turned into a millisecond timestamp for the request body.
            body.reviewTime = DateUtil.getMilliTimeStamp(mChooseDate, "yyyy-MM-dd HH:mm:ss")
            body.shortTerm = etShortTarget.text.toString().trim()
            body.longTerm = etLongTarget.text.toString().trim()
            // The id is set only when a target was loaded, so the same view-model call either
            // updates that target or creates a new one.
            if (!TextUtils.isEmpty(oldConsultTargetId)) {
                body.id = oldConsultTargetId
            }
            mViewModel?.createAndUpdateConsultTarget(body)
        }
        clearConsultTargetDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(isLeft: Boolean) {
                // The left button performs the clear; with no loaded id there is nothing to
                // delete, so the dialog just closes.
                if (isLeft && !TextUtils.isEmpty(oldConsultTargetId)) {
                    mViewModel?.deleteConsultTarget(oldConsultTargetId, CacheUtil.get().targetId)
                }
            }
        }.apply {
            setInfo("确定要清空咨询目标吗？", "清空后，来访者将无法继续查看目标，我们将不再邀请来访者回顾目标。", getString(R.string.cancel), getString(R.string.clear))
        }
        exitEditDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(isLeft: Boolean) {
                // The left button confirms leaving and discards the edits by finishing the
                // activity.
                if (isLeft) {
                    finish()
                }
            }
        }.apply {
            setInfo("确定要退出编辑吗？", "输入内容不会被保存", getString(R.string.cancel), getString(R.string.exit))
        }
        tvRight.setOnClickListener {
            clearConsultTargetDialog?.show()
        }
        etShortTarget.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null){
                    // The counter shows the current length against 200; for example, 37 characters
                    // gives "37/200".
                    tvShortLength.text = String.format("%d/200",s.length)
                    // Only non-empty text resets the error styling; deleting back to empty leaves
                    // the normal style until the next save attempt.
                    if (s.isNotEmpty()){
                        conShortTarget.setBackgroundResource(R.drawable.shape_12_radius_white_background)
                        tvShortTargetError.visibility = View.GONE
                        tvShortLength.setTextColor(
                            ContextCompat.getColor(
                                this@SetConsultTargetActivity,
                                R.color.colorc2
                            )
                        )
                    }
                }
            }

        })
        etLongTarget.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Updates the long-term counter the same way, without any error styling, since
                // this field is optional.
                tvLongLength.text = String.format("%d/200",s?.length)
            }

        })
        mChooseTimeDialog = object : ChooseTimeWithWeekendDialog(this){
            // The month from the dialog is printed as is, so it is taken as 1-based; for example,
            // year Y, month 3, day 5 gives the label Y年03月05日 and mChooseDate "Y-03-05 00:00:00".
            override fun onTimeChange(year: Int, month: Int, day: Int) {
                tvChooseDate.text = "${year}年${String.format("%02d",month)}月${String.format("%02d",day)}日"
                mChooseDate = "${year}-${String.format("%02d",month)}-${String.format("%02d",day)} 00:00:00"
                refreshDayOffset()
            }

        }
        conChooseDate.setOnClickListener {
            mChooseTimeDialog.show()
        }
        initChooseDate()
        scribe()
    }

    /**
     * The allowed range runs from tomorrow to 70 years ahead, and the default is 60 days ahead at
     * midnight. The default is written to mChooseDate and the label, so both hold a value even
     * when no target exists or after a clear. Dividing timeInMillis by 1000 passes seconds to
     * getFormatTime.
     */
    private fun initChooseDate(){
        val minDate = CalendarUtil.getCalendar()
        minDate.add(Calendar.DATE,1)
        val maxDate = CalendarUtil.getCalendar()
        maxDate.add(Calendar.YEAR,70)
        val defaultDate = CalendarUtil.getCalendar()
        defaultDate.add(Calendar.DATE,60)
        defaultDate.set(Calendar.HOUR_OF_DAY,0)
        defaultDate.set(Calendar.MINUTE,0)
        defaultDate.set(Calendar.SECOND,0)
        mChooseDate = DateUtil.getFormatTime(defaultDate.timeInMillis/1000, "yyyy-MM-dd HH:mm:ss")
        tvChooseDate.text = DateUtil.getFormatTime(defaultDate.timeInMillis/1000,"yyyy年MM月dd日")
        mChooseTimeDialog.setRange(minDate,maxDate,defaultDate)
    }

    /**
     * With a loaded target, any difference in either text or in the review date counts as a
     * change. With no loaded target, only non-empty text counts, so changing the date alone does
     * not trigger the exit dialog.
     */
    private fun isChangeContent(): Boolean {
        val shortTarget = etShortTarget.text.toString()
        val longTarget = etLongTarget.text.toString()
        return oldConsultTarget?.run {
            !shortTarget.equals(this.shortTerm) || !longTarget.equals(this.longTerm) || mChooseDate != this.reviewTime?.let { DateUtil.timestampToString(it, "yyyy-MM-dd HH:mm:ss") }
        } ?: (!TextUtils.isEmpty(shortTarget) || !TextUtils.isEmpty(longTarget))
    }

    private fun scribe() {
        // The !! means these LiveData fields must exist on the view model, otherwise registering
        // throws.
        mViewModel?.mGetConsultTargetModel!!.observe(this, Observer {
            it?.run {
                // A target without an id still fills the fields but keeps create mode and the
                // hidden clear button.
                if (!TextUtils.isEmpty(id)) {
                    //存在咨询目标
                    oldConsultTargetId = id
                    tvRight.visibility = View.VISIBLE
                    tvRight.setText(R.string.brush_3_line)
                    tvSetConsultTarget.setText(R.string.update_consult_target)
                }
                oldConsultTarget = this
                etShortTarget.setText(shortTerm)
                etLongTarget.setText(longTerm)
                // mChooseDate is first set from the timestamp, then rebuilt from the calendar with
                // the time forced to 00:00:00 so it matches the picker's format; Calendar.MONTH is
                // 0-based, hence the +1.
                reviewTime?.let { reviewTime ->
                    mChooseDate = DateUtil.timestampToString(reviewTime, "yyyy-MM-dd HH:mm:ss")
                    val date: Date? = DateUtil.milliTimestampToDate(reviewTime)
                    date?.run {
                        val calendar = CalendarUtil.getCalendar()
                        calendar.time = this
                        tvChooseDate.text = "${calendar.get(Calendar.YEAR)}年${String.format("%02d",calendar.get(Calendar.MONTH)+1)}月${String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH))}日"
                        mChooseDate = "${calendar.get(Calendar.YEAR)}-${String.format("%02d",calendar.get(Calendar.MONTH)+1)}-${String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH))} 00:00:00"
                        refreshDayOffset()
                    }
                }
            }
        })
        // After a successful clear the screen returns to the empty create state with the default
        // date, so a new target can be entered right away.
        mViewModel?.mClearResultModel!!.observe(this, Observer {
            oldConsultTarget = null
            oldConsultTargetId = ""
            initChooseDate()
            refreshDayOffset()
            etLongTarget.setText("")
            etShortTarget.setText("")
            tvRight.visibility = View.GONE
            tvSetConsultTarget.setText(R.string.set_consult_target)
            ToastUtils.showLong(R.string.consult_target_cleared)
        })
        // The message depends on whether a target had been loaded, and the screen closes after
        // either result.
        mViewModel?.mCreateAndUpdateResultModel!!.observe(this, Observer {
            if (oldConsultTarget != null){
                ToastUtils.showLong(R.string.consult_target_updated)
            }else{
                ToastUtils.showLong(R.string.consult_target_setting)
            }
            finish()
        })
        // Loading is requested only after the observers are registered, so the result reaches
        // them.
        mViewModel?.getConsultTarget(CacheUtil.get().targetId)
    }

    private fun initBinding(){
        tvConsultTargetIntro = findViewById(R.id.tv_consult_target_intro)
        etShortTarget = findViewById(R.id.et_short_target)
        etLongTarget = findViewById(R.id.et_long_target)
        conChooseDate = findViewById(R.id.con_choose_date)
        tvShortLength = findViewById(R.id.tv_short_target_length)
        tvLongLength = findViewById(R.id.tv_long_target_length)
        tvChooseDate = findViewById(R.id.tv_choose_date)
        tvAfterDays = findViewById(R.id.tv_after_days)
        tvSetConsultTarget = findViewById(R.id.tv_set_consult_target)
        tvShortTargetError = findViewById(R.id.tv_short_target_error)
        conShortTarget = findViewById(R.id.con_short_target)
        tvRight = findViewById(R.id.tv_right_icon)
    }

    override fun onResume() {
        super.onResume()
        refreshDayOffset()
    }

    /**
     * Counts days from the start of today to the chosen date using
     * CalendarUtil.getDayOffsetNoMonthDiff. Both calendars have their hour and minute zeroed
     * first, so the time of day does not shift the count. This runs on resume too, so the count
     * stays current if the day changes while the screen is in the background.
     */
    fun refreshDayOffset(){
        val targetTime = DateUtil.date2Date(mChooseDate,"yyyy-MM-dd HH:mm:ss")
        val currentCalendar = CalendarUtil.getCalendar()
        currentCalendar.set(Calendar.HOUR_OF_DAY,0)
        currentCalendar.set(Calendar.MINUTE,0)
        currentCalendar.set(Calendar.SECOND,0)
        val targetCalendar = CalendarUtil.getCalendar()
        targetCalendar.time = targetTime
        targetCalendar.set(Calendar.HOUR_OF_DAY,0)
        targetCalendar.set(Calendar.MINUTE,0)
        val dayOffset = CalendarUtil.getDayOffsetNoMonthDiff(currentCalendar.time,targetCalendar.time)
        tvAfterDays.text = String.format(getString(R.string.after_days_format),dayOffset)
    }

    /**
     *  返回时 判断内容是否改变 如果修改过提示弹窗 确定是否取消修改
     */
    override fun onBackPressed() {
        if (isChangeContent()){
            exitEditDialog?.show()
        }else{
            super.onBackPressed()
        }
    }

    private var clearConsultTargetDialog: BaseYNCenterDialog? = null

    private var exitEditDialog: BaseYNCenterDialog? = null

    /**
     * The date picker whose onTimeChange updates the label, mChooseDate and the day count.
     */
    private lateinit var mChooseTimeDialog: ChooseTimeWithWeekendDialog

    /**
     * mChooseDate is lateinit, so refreshDayOffset, isChangeContent and saving rely on
     * initChooseDate having set it during initView.
     */
    private lateinit var mChooseDate: String
}
