/*
 * Shows an editable form for the visitor's own name, phone and address, plus one emergency
 * contact's name, relationship and phone, and saves it through ConsultConfigViewModel. initView
 * builds the list with a header and a save footer, fills it with blank rows, then asks the view
 * model for the stored data. When that data arrives, the emergencyContact observer rebuilds the
 * rows. submitInfo reads each row's newValue by title, stops at the first empty one, reports an
 * event and sends the model; the changeResult observer then closes the screen. A back press
 * compares each row's old and new values to decide whether to offer a save dialog.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.ContactModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ContactUIModel
import com.ralrato.cygnus_app_hybrid.adapter.ContractPosition
import com.ralrato.cygnus_app_hybrid.adapter.EmergencyContactAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultConfigViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorEditEmergencyContactBinding
import com.ralrato.cygnus_app_hybrid.model.EmergencyContactModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONException
import org.json.JSONObject

/**
 * 填写紧急联系人.
 */
class EmergencyContactActivity :
    BaseActivity<ConsultConfigViewModel, ActivityVisitorEditEmergencyContactBinding>() {
    /**
     * Source page name, set by the ARouter injector from the "from" extra and sent as source_page
     * on submit; it stays empty when the extra is absent.
     */
    @JvmField
    var from: String = ""

    /**
     * Holds the six form rows; it is created lazily on first use, which is when initView adds the
     * header and footer.
     */
    private val mAdapter by lazy { EmergencyContactAdapter(ArrayList()) }

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorEditEmergencyContactBinding {
        return ActivityVisitorEditEmergencyContactBinding::inflate
    }

    override fun initView() {
        tvBack?.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        //列表相关
        viewBinding.apply {
            rvList.layoutManager = LinearLayoutManager(this@EmergencyContactActivity)

            val header = LayoutInflater.from(this@EmergencyContactActivity)
                .inflate(R.layout.adapter_emergency_contact_header, rvList, false)
            mAdapter.addHeaderView(header)
            val footer = LayoutInflater.from(this@EmergencyContactActivity)
                .inflate(R.layout.adapter_emergency_contact_footer, rvList, false)
            // The save button lives in the footer row, so it scrolls with the form.
            footer.findViewById<TextView>(R.id.tv_save_contact).setOnClickListener {
                Tracker.onClick(it)
                submitInfo()
            }
            mAdapter.addFooterView(footer)


            rvList.edgeEffectFactory = DefaultEdgeEffectFactory()
            rvList.adapter = mAdapter
        }
        //监听保存结果
        mViewModel?.changeResult!!.observe(this) {
            ToastUtils.showLong(R.string.saved)
            finish()
        }

        mViewModel?.emergencyContact!!.observe(this) { contact ->
            initList(contact)
        }
        // Shows six blank rows at once, so the form is usable and submitInfo has rows before the
        // fetch below answers.
        initList(null)
        //紧急联系人信息
        mViewModel?.getEmergencyContact_2()
    }

    /**
     * Rebuilds all six rows from contact, or blank rows when it is null. Each row gets the same
     * contact value in both value arguments, so a freshly built row starts unedited. TOP, CENTER
     * and BOTTOM split the rows into two groups of three.
     */
    private fun initList(contact: ContactModel?) {
        val list: ArrayList<ContactUIModel> = arrayListOf()
        //填写人姓名
        list.add(
            ContactUIModel(
                getString(R.string.your_name),
                getString(R.string.input_name),
                contact?.realName,
                ContractPosition.TOP,
                contact?.realName
            )
        )
        //填写人电话
        list.add(
            ContactUIModel(
                getString(R.string.your_phone),
                getString(R.string.input_contact_phone),
                contact?.visitorPhone ?: "",
                ContractPosition.CENTER,
                contact?.visitorPhone ?: ""
            )
        )
        //填写人住址
        list.add(
            ContactUIModel(
                getString(R.string.your_now_address),
                getString(R.string.input_address),
                contact?.address,
                ContractPosition.BOTTOM,
                contact?.address
            )
        )
        //紧急联系人姓名
        list.add(
            ContactUIModel(
                getString(R.string.emergency_contact_name),
                getString(R.string.input_name),
                contact?.contactRealName,
                ContractPosition.TOP,
                contact?.contactRealName
            )
        )
        //紧急联系人关系
        list.add(
            ContactUIModel(
                getString(R.string.emergency_contact_relation),
                getString(R.string.input_relation),
                contact?.relationship ?: "",
                ContractPosition.CENTER,
                contact?.relationship ?: ""
            )
        )
        //紧急联系人电话
        list.add(
            ContactUIModel(
                getString(R.string.emergency_contact_phone),
                getString(R.string.input_contact_phone),
                contact?.contactPhone,
                ContractPosition.BOTTOM,
                contact?.contactPhone
            )
        )
        // Replaces the whole list, discarding anything typed so far.
        mAdapter.setNewInstance(list)
    }

    fun submitInfo() {
        if (mAdapter.data.isNullOrEmpty()) {
            return
        }
        var visitorRealName = ""
        var visitorPhone = ""
        var visitorAddress = ""
        var contactRealName = ""
        var visitorRelation = ""
        var contactPhone = ""

        // Rows are matched by their localized title text, and a row matching none of these titles
        // is ignored. Because forEach is inline, each return leaves submitInfo itself. The first
        // empty field in list order shows its toast, and nothing is sent.
        mAdapter.data.forEach {
            when (it.title) {
                getString(R.string.your_name) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_name)
                        return
                    }
                    visitorRealName = it.newValue!!
                }
                getString(R.string.your_phone) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_your_phone)
                        return
                    }
                    visitorPhone = it.newValue!!
                }
                getString(R.string.your_now_address) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_current_address)
                        return
                    }
                    visitorAddress = it.newValue!!
                }
                getString(R.string.emergency_contact_name) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_emergency_contact_name)
                        return
                    }
                    contactRealName = it.newValue!!
                }
                getString(R.string.emergency_contact_relation) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_emergency_contact_relation)
                        return
                    }
                    visitorRelation = it.newValue!!
                }
                getString(R.string.emergency_contact_phone) -> {
                    if (TextUtils.isEmpty(it.newValue)) {
                        ToastUtils.showShort(R.string.plz_input_emergency_contact_phone)
                        return
                    }
                    contactPhone = it.newValue!!
                }
            }
        }
        // Only one emergency contact is sent, wrapped in a one-element list.
        val model = EmergencyContactModel(
            visitorAddress,
            visitorRealName,
            visitorPhone,
            ArrayList<EmergencyContactModel.VisitorContactModel>().apply {
                add(
                    EmergencyContactModel.VisitorContactModel(
                        contactPhone,
                        contactRealName,
                        visitorRelation
                    )
                )
            }

        )
        // Reports the submit event with source_page before the save call; a JSONException only
        // prints its stack trace, and the save still goes ahead.
        val obj = JSONObject()
        try {
            obj.put("source_page", from)
            VisitorEventUploadManager.reportSensorData("submitEmergentContact", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The outcome comes back through changeResult, observed in initView.
        model.let {
            mViewModel?.changeEmergencyContactInfo(it)
        }
    }

    override fun onBackPressed() {
        if (checkEditStatus()) {
            showAlertDialog()
        } else {
            finish()
        }
    }

    /**
     * Returns true only when every row is non-blank and at least one row differs from its stored
     * value. Any blank row sets false first and skips the comparison, so a partly filled form
     * closes without asking. Example: all six filled and the phone changed from its stored value
     * gives true and the save dialog.
     */
    private fun checkEditStatus(): Boolean {
        var noEntry: Boolean? = null
        mAdapter.data.forEach {
            if (it.newValue.isNullOrBlank()) {
                noEntry = false
            }
        }
        if (null == noEntry) {
            mAdapter.data.forEach {
                if (it.oldValue != it.newValue) {
                    noEntry = true
                }
            }
        }
        return noEntry == true
    }

    private fun showAlertDialog() {
        val dialog = object : BaseYNCenterDialog(this) {
            // Choosing save runs submitInfo, which may stop on validation and keep the screen
            // open; the other button closes it without saving.
            override fun onClickButton(isYes: Boolean) {
                if (isYes) {
                    submitInfo()
                } else {
                    finish()
                }
            }
        }
        dialog.setInfo("是否保存填写内容？", "", "不保存", "保存")
        dialog.show()
    }

    /**
     * Answers false for every view and touch event.
     */
    override fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        return false
    }
}
