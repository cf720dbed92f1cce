package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.alibaba.fastjson.JSON
import com.ralrato.baselib.model.TalkPreferenceModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.TodoViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.json.JSONException
import org.json.JSONObject

class ConsultWaySettingActivity : BaseActivity<TodoViewModel, ViewBinding>() {
    @JvmField
    var from: String = String()
    private lateinit var checkMenuText: CheckBox
    private lateinit var checkMenuVoice: CheckBox
    private lateinit var checkMenuVoiceChat: CheckBox
    private lateinit var checkMenuVideoChat: CheckBox
    /**
     * Insertion order in initView fixes each button's index, and it must match the digits
     * changeValue writes: 0 text, 1 voice, 2 voice chat, 3 video chat.
     */
    private val talkWayCompoundButton:MutableList<CheckBox> = mutableListOf()

    private lateinit var checkMenuMor9_12: RadioButton
    private lateinit var checkMenuAfternoon12_16: RadioButton
    private lateinit var checkMenuNight16_20: RadioButton
    private lateinit var checkMenuNight20_23: RadioButton
    /**
     * Indexed the same way as talkWayCompoundButton: 0 is the 9–12 slot through 3 for 20–23,
     * matching changeValue's digits.
     */
    private val talkTimeCompoundButton:MutableList<RadioButton> = mutableListOf()
    private lateinit var rbTalkTime:RadioGroup

    private lateinit var tvDone:TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_consult_way_setting
    }

    override fun initView() {
        setTitleStr(R.string.todo_title_5)
        checkMenuText = findViewById(R.id.check_text)
        checkMenuVoice = findViewById(R.id.check_voice)
        checkMenuVoiceChat = findViewById(R.id.check_voice_chat)
        checkMenuVideoChat = findViewById(R.id.check_video_chat)
        talkWayCompoundButton.add(checkMenuText)
        talkWayCompoundButton.add(checkMenuVoice)
        talkWayCompoundButton.add(checkMenuVoiceChat)
        talkWayCompoundButton.add(checkMenuVideoChat)

        checkMenuMor9_12 = findViewById(R.id.check_mor_9_12)
        checkMenuAfternoon12_16 = findViewById(R.id.check_afternoon_12_16)
        checkMenuNight16_20 = findViewById(R.id.check_night_16_20)
        checkMenuNight20_23 = findViewById(R.id.check_night_20_23)
        talkTimeCompoundButton.add(checkMenuMor9_12)
        talkTimeCompoundButton.add(checkMenuAfternoon12_16)
        talkTimeCompoundButton.add(checkMenuNight16_20)
        talkTimeCompoundButton.add(checkMenuNight20_23)
        rbTalkTime = findViewById(R.id.rb_talk_time)

        tvDone = findViewById(R.id.tv_deter)
        // Stored values are comma-separated indexes into the button lists
        mViewModel?.talkPreferenceModel!!.observe(this, Observer {
            // The parse can yield null, and the run block below then does nothing, though
            // addListener is still called.
            val model = JSON.parseObject(it, TalkPreferenceModel::class.java)
            model?.run {
                if(!TextUtils.isEmpty(talkWay)) {
                    // For example, "0,2," splits into "0", "2" and a trailing empty piece, which
                    // is skipped, so the text and voice chat boxes get checked.
                    talkWay.split(",").forEach {
                        if(it.isNotEmpty()) {
                            // Each piece must be an integer from 0 to 3; anything else throws
                            // while restoring.
                            talkWayCompoundButton[it.toInt()].isChecked = true
                        }
                    }
                }
                if(!TextUtils.isEmpty(talkTime)) {
                    talkTime.split(",").forEach {
                        if(it.isNotEmpty()) {
                            talkTimeCompoundButton[it.toInt()].isChecked = true
                        }
                    }
                }
            }
            // On the first emission the listeners are not yet set, so the restored checks above
            // are not reported as clicks.
            addListener()
        })
        // The result's content is ignored; any emission leaves the screen.
        mViewModel?.changeTalkPreferenceResultModel!!.observe(this, Observer {
            onBackPressed()
        })
        tvDone.setOnClickListener {
            changeValue()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Called after both observers are registered so the fetched value reaches them.
        mViewModel?.getTalkPreference()
    }

    fun addListener() {
        // Only forwards the toggle to analytics; selection state is read later by changeValue.
        val listener = CompoundButton.OnCheckedChangeListener { compoundButton, _ ->
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }
        checkMenuText.setOnCheckedChangeListener(listener)
        checkMenuVoice.setOnCheckedChangeListener(listener)
        checkMenuVoiceChat.setOnCheckedChangeListener(listener)
        checkMenuVideoChat.setOnCheckedChangeListener(listener)
        rbTalkTime.setOnCheckedChangeListener { group, checkedId ->
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        checkMenuMor9_12.setOnCheckedChangeListener(listener)
        checkMenuAfternoon12_16.setOnCheckedChangeListener(listener)
        checkMenuNight16_20.setOnCheckedChangeListener(listener)
        checkMenuNight20_23.setOnCheckedChangeListener(listener)
    }

    /**
     * Worked example: text and video chat checked gives "0," plus "3", so "0,3"; text and voice
     * only gives "0,1,", whose trailing comma the loader skips.
     */
    fun changeValue() {
        val model = TalkPreferenceModel()
        val sbWay = StringBuilder()
        if(checkMenuText.isChecked) {
            sbWay.append("0").append(",")
        }
        if(checkMenuVoice.isChecked) {
            sbWay.append("1").append(",")
        }
        if(checkMenuVoiceChat.isChecked) {
            sbWay.append("2").append(",")
        }
        if(checkMenuVideoChat.isChecked) {
            // Index 3 is last, so no separator follows it.
            sbWay.append("3")
        }
        val sbTime = StringBuilder()
        if(checkMenuMor9_12.isChecked) {
            sbTime.append("0").append(",")
        }
        if(checkMenuAfternoon12_16.isChecked) {
            sbTime.append("1").append(",")
        }
        if(checkMenuNight16_20.isChecked) {
            sbTime.append("2").append(",")
        }
        if(checkMenuNight20_23.isChecked) {
            sbTime.append("3")
        }
        model.talkWay = sbWay.toString()
        model.talkTime = sbTime.toString()
        val json = JSONObject()
        try {
            // from holds the "from" extra copied in by the ARouter injector. Any other value
            // leaves source_page unset, but the event is still reported.
            if (from == MyConsultInfoActivity::class.simpleName) {
                json.put("source_page", "我的咨询信息页")
            } else if (from == TodoActivity::class.simpleName) {
                json.put("source_page", "待办事项")
            }
            EventUploadManager.reportSensorData("selectCounselingPreference", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Completion arrives through changeTalkPreferenceResultModel, whose observer closes this
        // screen.
        mViewModel?.setTalkPreference(model)
    }
}
