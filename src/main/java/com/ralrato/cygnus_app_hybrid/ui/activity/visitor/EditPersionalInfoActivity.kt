/*
 * Collects a visitor's nickname, sex and birthday, plus an invite code whose field the view model
 * shows or hides through enableCode. Tapping done with no code runs the age check directly. With a
 * code entered, the view model checks it first, and the checkCode observer then resumes the same
 * age check. Under 18, the teenager protocol dialog appears, and its positive button continues to
 * submitInfo, which validates the form. When submitInfoData emits, the cached login and visitor
 * info are written, the app routes to the visitor home and this screen finishes; pressing back
 * instead clears the cache and logs out.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.renlator.timkit.TIMConnectManager
import com.ralrato.baselib.dialog.ChoiceSexDialog
import com.ralrato.baselib.dialog.InvoteCodeTipDialog
import com.ralrato.baselib.dialog.TeenagerUseProtocolDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MaxLengthTextWatcher
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.SubmitInfoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityEditPersonalInfoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Calendar
import java.util.Date

class EditPersionalInfoActivity : BaseActivity<SubmitInfoViewModel, ActivityEditPersonalInfoBinding>() {
    override fun getInflater(): (inflater: LayoutInflater) ->ActivityEditPersonalInfoBinding =ActivityEditPersonalInfoBinding::inflate

    /**
     * Set from the "invote_code" intent extra by the ARouter injector; it stays empty when no
     * extra is passed.
     */
    @JvmField
    var invoteCode:String=""


    lateinit var etNickname:EditText
    lateinit var tvNicknameError:TextView
    lateinit var tvDone:TextView
    lateinit var tvSex:TextView
    lateinit var tvBirthday:TextView
    lateinit var etInvoteCode:EditText
    lateinit var invoteCodeGroup:Group
    lateinit var tvInvoteCodeError:TextView


    lateinit var datePicker: TimePickerView

    /**
     * Holds the last value picked in the sex dialog; its default of 0 matches male, so
     * checkInputInfo judges the choice by tvSex's text rather than by this field.
     */
    var sex = 0


    override fun initView() {
        setTitleStr(R.string.personal_info)

        invoteCodeTipDialog= InvoteCodeTipDialog(this)
        etNickname = findViewById<EditText>(R.id.et_nick_name)
        tvNicknameError = findViewById<TextView>(R.id.tv_nick_name_error)
        tvDone = findViewById<TextView>(R.id.tv_done)
        tvDone.setOnClickListener {

            // With an invite code entered, this click hides the invite code error and has the
            // code checked and the info submitted; the check result comes back through checkCode.
            // An empty code leads to the age check and submitInfo().
            if(etInvoteCode.text.toString().isEmpty()){
                if (checkIsTeenager()) {
                    submitInfo()
                }
            }else{
                tvInvoteCodeError.visibility = View.INVISIBLE
                // selectDate is already set to the default birthday in initView, so the non-null
                // assertion holds even if no date was picked.
                mViewModel?.checkAndSubmitInfo(selectDate!!.time, etNickname.text.toString(), etInvoteCode.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        tvSex = findViewById<TextView>(R.id.tv_sex)
        tvSex.setOnClickListener {
            AppUtil.hideKeyboard(this, it)

            choiceSexDialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvBirthday = findViewById<TextView>(R.id.tv_birthday)
        tvBirthday.setOnClickListener {
            AppUtil.hideKeyboard(this, it)
            datePicker!!.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        etInvoteCode=findViewById(R.id.et_invote_code)
        invoteCodeGroup=findViewById(R.id.invote_group)
        tvInvoteCodeError=findViewById(R.id.tv_invote_error)

        etNickname.addTextChangedListener(MaxLengthTextWatcher(etNickname))

        choiceSexDialog = ChoiceSexDialog(this)
        // 0 = male, 1 = female, 2 = secret
        choiceSexDialog!!.addListener { sex: Int ->
            this.sex = sex
            when (sex) {
                0 -> tvSex!!.setText(R.string.male)
                1 -> tvSex!!.setText(R.string.female)
                2 -> tvSex!!.setText(R.string.secret)
            }
        }
        val startDate = Calendar.getInstance()
        // The picker range starts on January 1, one hundred years before the current year.
        startDate[Calendar.YEAR] = startDate[Calendar.YEAR] - 100
        startDate[Calendar.MONTH] = 0
        startDate[Calendar.DAY_OF_MONTH] = 1
        // The end is left at today, so a future birthday cannot be chosen.
        val endDate = Calendar.getInstance()
        endDate[Calendar.YEAR] = endDate[Calendar.YEAR]
        endDate[Calendar.MONTH] = endDate[Calendar.MONTH]
        endDate[Calendar.DAY_OF_MONTH] = endDate[Calendar.DAY_OF_MONTH]
        val defaultDate = Calendar.getInstance()
        // Calendar.set(1980, 0, 1) gives January 1 1980, since months are 0-based; the time of day
        // stays current. selectDate takes this value at once, but tvBirthday stays empty until the
        // picker confirms.
        defaultDate[1980, 0] = 1
        selectDate= defaultDate.time

        datePicker = TimePickerBuilder(this) { date, v ->
            if (date != null) {
                selectDate = date
                // Date.time is in milliseconds, so dividing by 1000 passes seconds to the
                // formatter.
                tvBirthday!!.text = DateUtil.timestampToString1(date.time / 1000)
            }
        }
                .setRangDate(startDate, endDate)
                .setDate(defaultDate)
                .build()

        subcribe()

        // Confirming the protocol skips the age check and goes straight to submitInfo.
        teenagerUseProtocolDialog = object : TeenagerUseProtocolDialog(this) {
            override fun OnPositive() {
                teenagerUseProtocolDialog?.dismiss()
                submitInfo()
            }
        }
    }

    fun submitInfo(){

        if(checkInputInfo()){
            tvNicknameError.visibility = View.INVISIBLE

        }
    }

    fun subcribe() {
        // An emission here is the success path, so the cache writes and navigation follow
        // directly.
        mViewModel?.submitInfoData?.observe(this,{ t ->
            val loginInfo = CacheUtil.get().loginInfo
            // The cached login info is updated with first cleared and written back before the
            // visitor info is stored.
            loginInfo.first = false
            CacheUtil.get().writeSmsLogin(loginInfo)
            CacheUtil.get().writeSelfVisitorUserInfo(t)
            ARouter.getInstance().build("/visitor/visitorhomeactivity").navigation()
            finish()
        })

        mViewModel!!.enableCode.observe(this, Observer { showInvoteCode ->
            //显示邀请码输入框 or 隐藏

            if(showInvoteCode){
                invoteCodeGroup.visibility=View.VISIBLE
            }else{
                // INVISIBLE keeps the group's layout space, so the views below do not shift.
                invoteCodeGroup.visibility=View.INVISIBLE
            }
        })

        mViewModel!!.checkCode.observe(this, Observer { checkSuccess ->
            //提交之前检查邀请码  是否可用

            if(!checkSuccess){
                // A failed check only shows the error; nothing is submitted until done is tapped
                // again.
                tvInvoteCodeError.visibility = View.VISIBLE
            }else{
                if (checkIsTeenager()) {
                    submitInfo()
                }
            }
        })

        // Asks whether the invite code field should be shown; the answer arrives through the
        // enableCode observer above.
        mViewModel?.enableInputCode()
    }


    var teenagerUseProtocolDialog: TeenagerUseProtocolDialog?=null
    lateinit var invoteCodeTipDialog:InvoteCodeTipDialog
    lateinit var choiceSexDialog: ChoiceSexDialog
    var selectDate:Date?=null
    /**
     * Returns false for an age under 18 after showing the protocol dialog, so submission continues
     * only from its positive button; 18 or older passes straight through.
     */
    fun checkIsTeenager(): Boolean {
        val age: Int = DateUtil.getAgeByBirth(selectDate)
        if (age < 18) {
            teenagerUseProtocolDialog?.show()
            return false
        }
        return true
    }

    /**
     * Stops at the first empty field in the order nickname, sex, birthday, reopening the matching
     * picker. Sex and birthday count as chosen only once their text views show a value.
     */
    fun checkInputInfo():Boolean{
        if (etNickname!!.text.toString().length == 0) {
            ToastUtils.showShort(R.string.plz_input_your_nickname)
            return false
        }
        if (tvSex!!.text.toString().length == 0) {
            ToastUtils.showShort(R.string.plz_choice_sex)
            choiceSexDialog!!.show()
            return false
        }
        if (tvBirthday!!.text.toString().length == 0) {
            ToastUtils.showShort(getString(R.string.plz_choice_birth))
            datePicker!!.show()
            return false
        }

        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the cache and logging out after super, which closes the screen, means leaving
        // before finishing this form drops the login.
        CacheUtil.get().clear()
        TIMConnectManager.logout()
    }
}
