/*
 * Lets a visitor choose whether their chat message history is public. It shows either a choice
 * view or a result view, and changeState switches between them. initView binds the views and
 * registers two observers: one for the loaded visitor config and one for the result of a change.
 * It then asks the view model for the config. The accept and refuse buttons report an analytics
 * event, store the choice in isPublic and send it through changeVisitorConfig. The second observer
 * then shows the result with today's date.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil

import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultConfigViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityMessageHistoryOpenBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultInfoActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.TodoActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONException
import org.json.JSONObject

class MessageHistoryOpenActivity :
    BaseActivity<ConsultConfigViewModel, ActivityMessageHistoryOpenBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityMessageHistoryOpenBinding {
        return ActivityMessageHistoryOpenBinding::inflate
    }

    /**
     * These are bound by findViewById in initView. Because they are lateinit, touching them before
     * initView runs throws.
     */
    lateinit var tvTitle2: TextView
    lateinit var tvSecondTitle: TextView
    lateinit var tvChooseResult: TextView
    lateinit var tvOk: TextView
    lateinit var tvRefuse: TextView
    lateinit var tvReChoose: TextView
    lateinit var groupChoosedInfo: Group
    lateinit var groupChoose: Group

    /**
     * Holds the last known choice, from the loaded config or from a button click. The
     * change-result observer reads it to pick the text color.
     */
    var isPublic: Boolean = false

    // Filled from the "from" intent extra by the ARouter syringe
    @JvmField
    var from = ""

    override fun initView() {
        tvTitle2 = findViewById(R.id.tv_desc_title)
        tvSecondTitle = findViewById(R.id.tv_second_title)
        tvChooseResult = findViewById(R.id.tv_choose_result)
        tvOk = findViewById(R.id.tv_ok)
        tvRefuse = findViewById(R.id.tv_refuse)
        tvReChoose = findViewById(R.id.tv_rechoose)
        groupChoosedInfo = findViewById(R.id.group_choose_info)
        groupChoose = findViewById(R.id.group_choose)
        // changeState(false) runs first, so a config with a null isPublic leaves the choice view
        // showing. Only a config with isPublic set moves the screen to the result view.
        mViewModel?.config!!.observe(this) { configModel: PrivacyConfigModel? ->
            changeState(false)
            configModel?.isPublic?.let {
                this.isPublic = it
                this.tvChooseResult.setTextColor(this.chooseResultTextColor(this.isPublic))
                // When setPublicTimestamp is present, the at-time template is filled with that
                // timestamp formatted as a date. Otherwise the plain result text, which has no
                // date, is used.
                this.tvChooseResult.text =
                    if (configModel.setPublicTimestamp != null) String.format(
                        chooseResultAtTimeText(this.isPublic),
                        DateUtil.timestampToString(
                            configModel.setPublicTimestamp!!,
                            "yyyy年M月d日"
                        )
                    ) else chooseResultText(this.isPublic)
                changeState(true)
            }
        }

        // The date shown is the current device time, not a stored timestamp. The text uses the
        // emitted value, while the color uses the field isPublic that the click handler set.
        mViewModel?.changeOpenMessageResult!!.observe(this) {
            this.tvChooseResult.setTextColor(this.chooseResultTextColor(this.isPublic))
            this.tvChooseResult.text = String.format(
                chooseResultAtTimeText(it), DateUtil.timestampToString(
                    CalendarUtil.getCalendar().timeInMillis,
                    "yyyy年M月d日"
                )
            )
            this.changeState(true)
        }
        mViewModel?.getVisitorConfig()
        tvTitle2.text = String.format(
            getString(R.string.is_open_chat_message_format),
            CacheUtil.get().consultInfoByVisitor?.realName
        )
        tvSecondTitle.setText(R.string.open_chat_message_desc)
        tvOk.setOnClickListener {
            try {
                val param = JSONObject()
                // from is compared with the simple class names of the calling screens. The default
                // empty value, or any other caller, falls through to the else label.
                when (from) {
                    MyConsultInfoActivity::class.simpleName -> {
                        param.put("source_page", "我的咨询信息页")
                    }
                    TodoActivity::class.simpleName -> {
                        param.put("source_page", "待办事项")
                    }
                    else -> {
                        param.put("source_page", "对话房间")
                    }
                }

                VisitorEventUploadManager.reportSensorData(
                    "selectPrivacyOption",
                    param
                )
            } catch (e: JSONException) {
                // A JSON failure only skips the analytics report. The choice below is still stored
                // and sent.
                e.printStackTrace()
            }
            // isPublic is set before the request so the result observer colors the text to match
            // this choice.
            this.isPublic = true
            this.mViewModel?.changeVisitorConfig(this.isPublic)
        }
        tvRefuse.setOnClickListener {
            try {
                val param = JSONObject()
                when (from) {
                    MyConsultInfoActivity::class.simpleName -> {
                        param.put("source_page", "我的咨询信息页")
                    }
                    TodoActivity::class.simpleName -> {
                        param.put("source_page", "待办事项")
                    }
                    else -> {
                        param.put("source_page", "对话房间")
                    }
                }
                VisitorEventUploadManager.reportSensorData(
                    "selectPrivacyOption",
                    param
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            this.isPublic = false
            this.mViewModel?.changeVisitorConfig(this.isPublic)
        }
        tvReChoose.setOnClickListener {
            // This only switches back to the choice view. No request is sent and isPublic keeps
            // its value.
            changeState(false)
        }
    }

    /**
     * true shows the result group and hides the choice group; false does the reverse. Exactly one
     * of the two is visible after each call.
     */
    fun changeState(showState: Boolean) {
        if (showState) {
            groupChoose.visibility = View.GONE
            groupChoosedInfo.visibility = View.VISIBLE
        } else {
            groupChoose.visibility = View.VISIBLE
            groupChoosedInfo.visibility = View.GONE
        }
    }

    private fun chooseResultTextColor(isPublic: Boolean): Int {
        return if (isPublic) ContextCompat.getColor(
            this,
            R.color.color00b17f
        ) else ContextCompat.getColor(this, R.color.colorff3e32)
    }

    private fun chooseResultText(isPublic: Boolean): String {
        return if (isPublic) getString(R.string.open_history_message) else getString(R.string.close_history_message)
    }

    /**
     * These templates take one date argument, which the callers supply through String.format.
     */
    private fun chooseResultAtTimeText(isPublic: Boolean): String {
        return if (isPublic) getString(R.string.open_history_message_at_time) else getString(R.string.close_history_message_at_time)
    }
}
