/*
 * Lets the user rate the current consultant, pick a reason for changing, and then either ask for a
 * new match straight away or re-enter their preferences first. Both buttons run the same checks in
 * the same order: a rating, then a reason, then free text when the last reason is picked. Both
 * then call changeConsultant on the view model. The isChangeConsultant flag, written by whichever
 * button was pressed, decides what the changeConsultantData observer does once the result arrives.
 * Separate observers switch between the no-consultant and rating panels, and track whether any
 * recommended consultants exist.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.ChoiceReasonForConsultantDialog
import com.ralrato.baselib.model.CommentStarModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.CommentStarAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultViewModel

import io.rong.imkit.utils.RongIMSendMsgHelper

import org.json.JSONException
import org.json.JSONObject

class ChangeConsultantActivity : BaseActivity<ConsultViewModel, ViewBinding>() {

    lateinit var tvReasonType: TextView
    lateinit var rvComment: RecyclerView
    lateinit var etReason: EditText
    lateinit var tvChangeConsultant: TextView
    lateinit var tvReinputPerfence: TextView
    lateinit var constrainNoConsultant: ConstraintLayout
    lateinit var constrainComment: ConstraintLayout
    lateinit var tvOk: TextView

    lateinit var choiceReasonForConsultantDialog: ChoiceReasonForConsultantDialog
    lateinit var adapter: CommentStarAdapter

    /**
     * Written only by the recommendConsultant observer, which runs again after each onResume
     * refresh; nothing in this class reads it.
     */
    var hasRecommendConsult = false

    /**
     * Read by the changeConsultantData observer to choose between opening the consultant picker
     * and opening the preference screen. It starts as true.
     */
    var isChangeConsultant = true

    override fun getLayoutId() = R.layout.activity_change_consultant

    /**
     * Every observer below is registered here, before getConsultantInfo is called, so the first
     * consultant-info result has a listener waiting for it.
     */
    override fun initView() {
        setTitleStr(R.string.change_consult)

        tvReasonType = findViewById(R.id.tv_reason_type)
        rvComment = findViewById(R.id.rv_comment_star)
        etReason = findViewById(R.id.et_reason)
        tvChangeConsultant = findViewById(R.id.tv_change_consult)
        tvReinputPerfence = findViewById(R.id.tv_reinput_preference)
        constrainNoConsultant = findViewById(R.id.constraint_no_consultant)
        constrainComment = findViewById(R.id.constrain_comment)
        tvOk = findViewById(R.id.tv_ok)

        choiceReasonForConsultantDialog = ChoiceReasonForConsultantDialog(this)

        // The list order is the display order, running from terrible to great. Each entry pairs a
        // highlighted drawable, a gray drawable and a label.
        val commentStarModelList = ArrayList<CommentStarModel>().apply {
            add(
                CommentStarModel(
                    R.drawable.ic_comment_light_emoji_terrible,
                    R.drawable.ic_comment_gray_emoji_terrible,
                    R.string.terrible
                )
            )
            add(
                CommentStarModel(
                    R.drawable.ic_comment_light_emoji_middlingly_good,
                    R.drawable.ic_comment_gray_emoji_middlingly_good,
                    R.string.middlingly_good
                )
            )
            add(
                CommentStarModel(
                    R.drawable.ic_comment_light_emoji_normal,
                    R.drawable.ic_comment_gray_emoji_normal,
                    R.string.normal
                )
            )
            add(
                CommentStarModel(
                    R.drawable.ic_comment_light_emoji_good,
                    R.drawable.ic_comment_gray_emoji_good,
                    R.string.good
                )
            )
            add(
                CommentStarModel(
                    R.drawable.ic_comment_light_emoji_great,
                    R.drawable.ic_comment_gray_emoji_great,
                    R.string.great
                )
            )
        }
        adapter = CommentStarAdapter()
        // The span count equals the list size, so all five rating items share a single row.
        val gridLayoutManager = GridLayoutManager(this, commentStarModelList.size).apply {
            rvComment.layoutManager = this
        }
        QMUIDisplayHelper.dp2px(this, 20).let { space ->
            // spacing around the rating items
            rvComment.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only a top margin is added, so items sit side by side with no extra
                    // horizontal gap. A value of 20 dp becomes 60 px on a 3x-density screen.
                    outRect.top = space
                }
            })
        }
        rvComment.adapter = adapter
        adapter.setNewInstance(commentStarModelList)

        // The free-text box is hidden before the switch runs. As a result, only choice 3 leaves it
        // visible, and picking any other reason later hides it again.
        choiceReasonForConsultantDialog.addListener {
            etReason.visibility = View.GONE
            when (it) {
                //回复太慢
                0 -> {
                    tvReasonType.setText(R.string.reply_slow)
                }
                //无法建立深度联系
                1 -> {
                    tvReasonType.setText(R.string.cant_create_deep_contact)
                }
                //不够专业
                2 -> {
                    tvReasonType.setText(R.string.unprofessional)
                }
                //其他原因
                3 -> {
                    tvReasonType.setText(R.string.othder_reason)
                    etReason.visibility = View.VISIBLE
                }
            }
        }

        tvReasonType.setOnClickListener {
            choiceReasonForConsultantDialog.show()
        }

        tvChangeConsultant.setOnClickListener {
            // A negative choiceIndex is treated as "no rating picked yet".
            if (adapter.choiceIndex < 0) {
                ToastUtils.showShort(R.string.plz_comment_current_consultant)
                return@setOnClickListener
            }

            // The label stays empty until a reason has been chosen in the dialog, so empty text
            // means no reason was selected.
            if (tvReasonType.text.isEmpty()) {
                ToastUtils.showShort(R.string.plz_choice_reason)
                return@setOnClickListener
            }

            if (etReason.visibility == View.VISIBLE && TextUtils.isEmpty(etReason.text)) {
                ToastUtils.showShort(R.string.plz_input_reason)
                return@setOnClickListener
            }

            // When the free-text box is visible, the typed text is sent as the reason. Otherwise
            // the label of the chosen reason is sent.
            if (etReason.visibility == View.VISIBLE) {
                mViewModel?.changeConsultant(etReason.text.toString(), adapter.choiceIndex)
            } else {
                mViewModel?.changeConsultant(tvReasonType.text.toString(), adapter.choiceIndex)
            }
            // The flag is set only after the request, and only when all checks pass. Any earlier
            // false value from the other button is overwritten here.
            isChangeConsultant = true
        }

        tvReinputPerfence.setOnClickListener {
            // The flag is cleared before validation, so it stays false even if a check below fails
            // and returns early.
            isChangeConsultant = false

            if (adapter.choiceIndex < 0) {
                ToastUtils.showShort(R.string.plz_comment_current_consultant)
                return@setOnClickListener
            }

            if (tvReasonType.text.isEmpty()) {
                ToastUtils.showShort(R.string.plz_choice_reason)
                return@setOnClickListener
            }

            if (etReason.visibility == View.VISIBLE && TextUtils.isEmpty(etReason.text)) {
                ToastUtils.showShort(R.string.plz_input_reason)
                return@setOnClickListener
            }

            if (etReason.visibility == View.VISIBLE) {
                mViewModel?.changeConsultant(etReason.text.toString(), adapter.choiceIndex)
            } else {
                mViewModel?.changeConsultant(tvReasonType.text.toString(), adapter.choiceIndex)
            }
        }

        //更换顾问
        mViewModel?.changeConsultantData!!.observe(this) {
            // This observer fires for every changeConsultantData update, and the flag picks the
            // branch based on the last button that set it.
            if (isChangeConsultant) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("source_page", "更换咨询师")
                    jsonObject.put("source_button", "更换咨询师")
                    EventUploadManager.reportSensorData("viewMatchResult", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The picker screen is opened with match_consult set to 3, which is the same value
                // the preference branch passes.
                ARouter.getInstance()
                    .build("/main/chooseconsultantactivity")
                    .withInt("match_consult", 3)
                    .navigation()
                // Sends a message to the cached group id of the logged-in user, so the login info
                // in CacheUtil must already be loaded.
                RongIMSendMsgHelper.sendMessage(
                    CacheUtil.get().loginInfo.rongcloudGroupId,
                    1,
                    "挑选合适的咨询师",
                    "提供一些基本情况，系统将以此推荐咨询师供你挑选。",
                    15,
                    "挑选咨询师",
                    CacheUtil.get().id,
                    null,
                    true
                )
                // This activity closes straight away, so the picker screen replaces it in the back
                // stack.
                finish()
            } else {
                // The preference screen is started with request code 100 so that onActivityResult
                // can recognise its result and close this activity.
                ARouter.getInstance()
                    .build("/main/consultantprefenceactivity")
                    .withInt("match_consult", 3)
                    .navigation(this, 100)
            }
        }

        //查看当前绑定咨询师
        mViewModel?.currentBindConsultantInfo!!.observe(this) {
            // A null value means no consultant is bound, so the rating form is hidden and the
            // no-consultant panel is shown instead.
            if (it == null) {
                constrainNoConsultant.visibility = View.VISIBLE
                constrainComment.visibility = View.GONE
            } else {
                constrainNoConsultant.visibility = View.GONE
                constrainComment.visibility = View.VISIBLE
            }
        }
        mViewModel?.getConsultantInfo()

        //推荐咨询师
        mViewModel?.recommendConsultant!!.observe(this) {
            // Both a null list and an empty list count as having no recommendations.
            if (!it.isNullOrEmpty()) {
                hasRecommendConsult = true
            } else {
                hasRecommendConsult = false
            }
        }

        // The OK button only closes the screen. It is reachable from the no-consultant panel.
        tvOk.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The request is made on every resume, including the return from the preference screen, so
        // hasRecommendConsult is refreshed each time.
        mViewModel?.getRecommendConsult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the preference screen, started with request code 100,
        // closes this activity. Cancelling it leaves the user on the rating form.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish()
        }
    }

}
