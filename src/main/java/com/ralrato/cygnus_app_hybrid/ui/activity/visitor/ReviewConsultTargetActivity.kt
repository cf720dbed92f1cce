/*
 * Loads a consult's short-term target and a review goal for one id, then either shows the saved
 * goal read-only or lets the user pick one of three options and type a short target before
 * submitting. Everything is driven by ViewModel LiveData: initData registers the observers and
 * then starts both loads, and the boolean in the goal-info pair decides which two ViewStubs get
 * inflated. Inflated stub views are cached in fields, so a later emission reuses them instead of
 * inflating again. The picked option lives in chooseKey; the bottom dialog sets it and the finish
 * button checks it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.model.ReviewExamJson
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ReviewConsultTargetViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityReviewConsultTargetBinding

/**
 * 设置回访目标
 */
class ReviewConsultTargetActivity :
    BaseActivity<ReviewConsultTargetViewModel, ActivityReviewConsultTargetBinding>() {

    /**
     * Read from the "id" intent extra by the injector; every ViewModel load and the submit call
     * use it.
     */
    @JvmField
    @Autowired
    var id = ""

    // 回访目标
    private var tvTarget: TextView? = null
    /**
     * Free-text short target from the second edit stub; its text is what gets submitted.
     */
    private var mEditContent: EditText? = null

    //短期目标1
    private var mTvReviewGoal1: TextView? = null
    private var mTvReviewGoal2: TextView? = null

    /**
     * Gets an error background when submit is pressed before an option is picked.
     */
    private var llChoose: ConstraintLayout? = null
    private var mTvError: TextView? = null
    private var mInputLayout: EditText? = null

    /**
     * Each stub is paired with its inflated view; a non-null view field marks that stub as already
     * inflated.
     */
    private var viewStubContent1: ViewStub? = null
    private var showContentView1: View? = null
    private var viewStubContent2: ViewStub? = null
    private var showContentView2: View? = null
    private var viewStubSetContent1: ViewStub? = null
    private var setContentView1: View? = null
    private var viewStubSetContent2: ViewStub? = null
    private var setContentView2: View? = null
    private var btnFinish: TextView? = null
    /**
     * Maps chooseKey values 1 to 3 to their labels, so a saved q1 can be shown as text. It is lazy
     * because getString needs the activity's resources.
     */
    private val mChooseItems: Map<Int, String> by lazy {
        mapOf(
            1 to getString(R.string.set_review_target_choose1),
            2 to getString(R.string.set_review_target_choose2),
            3 to getString(R.string.set_review_target_choose3)
        )
    }
    /**
     * 0 means no option picked yet; choiceFeeling sets 1, 2 or 3.
     */
    private var chooseKey: Int = 0

    override fun getInflater(): (LayoutInflater) -> ActivityReviewConsultTargetBinding =
        ActivityReviewConsultTargetBinding::inflate

    override fun initView() {
        setTitleStr(R.string.review_consult_target)
        tvTarget = findViewById(R.id.tv_target)
    }

    override fun initData() {
        mViewModel?.mGetConsultTargetModel?.observe(this, { model ->
            tvTarget?.text = model.shortTerm
        })
        // pair.first true switches to edit mode; otherwise pair.second holds the saved answers to
        // display.
        mViewModel?.mGoalInfo?.observe(this, { pair ->
            if (pair.first) {
                //修改短期目标
                editTarget()
            } else {
                // 展示短期目标
                showTarget(pair.second)
            }
        })


        // A successful submit shows a toast and closes the screen.
        mViewModel?.reportSuccess?.observe(this, {
            ToastUtils.showShort(getString(R.string.review_target_success))
            finish()
        })

        // The two loads are independent; each result arrives through its own observer above.
        mViewModel?.getConsultTargetDetail(id)
        mViewModel?.getReviewGoalInfo(id)
    }

    /**
     * 设置短期目标
     */
    private fun editTarget() {
        initSetContent1()
        initSetContent2()
        // The finish button is only made visible in edit mode.
        btnFinish = findViewById(R.id.tv_finish)
        llChoose = findViewById(R.id.ll_choose)
        btnFinish?.visibility = View.VISIBLE
        btnFinish?.setOnClickListener {
            // mTvError is found by initSetContent1, so that call must run before this listener can
            // fire.
            if (chooseKey == 0) {
                // With no pick, the choice row is highlighted and the error shown; nothing is
                // sent.
                llChoose?.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                mTvError?.visibility = View.VISIBLE
            } else {
                mViewModel?.setReviewGoalInfo(id, chooseKey, mEditContent?.text.toString())
            }

        }
    }

    /**
     * 展示短期目标
     */
    private fun showTarget(model: ReviewExamJson?) {
        initShowContent1(model)
        initShowContent2(model)
    }

    private fun initSetContent1() {
        viewStubSetContent1 = findViewById(R.id.view_stub_set_content1)
        // ViewStub 只能填充一次
        if (setContentView1 == null) {
            setContentView1 = viewStubSetContent1?.inflate()
        }
        setContentView1?.visibility = View.VISIBLE

        mInputLayout = setContentView1?.findViewById(R.id.et_choose)
        mTvError = setContentView1?.findViewById(R.id.tv_error)

        // This field is not typed into; tapping it opens the option dialog.
        mInputLayout?.setOnClickListener {
            showChooseDialog()
        }
    }

    private fun showChooseDialog() {
        // A new dialog is built on every tap.
        object : BaseBottomDialog(this@ReviewConsultTargetActivity) {
            override fun layoutId(): Int {
                return R.layout.dialog_set_review_target_layout
            }

            override fun initView(dialogView: View) {
                // Items 1 to 3 pass their key. Item 4 only dismisses and leaves the current choice
                // unchanged.
                dialogView.findViewById<TextView>(R.id.tv_review_item1).setOnClickListener {
                    choiceFeeling(1, it, this)
                }
                dialogView.findViewById<TextView>(R.id.tv_review_item2).setOnClickListener {
                    choiceFeeling(2, it, this)
                }
                dialogView.findViewById<TextView>(R.id.tv_review_item3).setOnClickListener {
                    choiceFeeling(3, it, this)
                }
                dialogView.findViewById<TextView>(R.id.tv_review_item4).setOnClickListener {
                    dismiss()
                }
            }
        }.show()
    }

    private fun choiceFeeling(pos: Int, view: View, dialog: BaseBottomDialog) {
        // Copies the tapped label into the field. Tapping the second item, for example, sets
        // chooseKey to 2.
        mInputLayout?.setText((view as TextView).text)
        chooseKey = pos
        dialog.dismiss()
    }

    private fun initSetContent2() {
        viewStubSetContent2 = findViewById(R.id.view_stub_set_content2)
        if (setContentView2 == null) {
            setContentView2 = viewStubSetContent2?.inflate()
        }
        setContentView2?.visibility = View.VISIBLE

        mEditContent = setContentView2?.findViewById(R.id.et_short_target)
    }

    private fun initShowContent1(model: ReviewExamJson?) {
        viewStubContent1 = findViewById(R.id.view_stub_content1)
        if (showContentView1 == null) {
            showContentView1 = viewStubContent1?.inflate()
        }
        showContentView1?.visibility = View.VISIBLE

        mTvReviewGoal1 = showContentView1?.findViewById(R.id.tv_review_goal1)

        // A null model or an unknown q1 key gives null text, so the field shows empty.
        mTvReviewGoal1?.text = model?.let { mChooseItems.get(it.q1) }

    }

    private fun initShowContent2(model: ReviewExamJson?) {
        viewStubContent2 = findViewById(R.id.view_stub_content2)
        if (showContentView2 == null) {
            showContentView2 = viewStubContent2?.inflate()
        }
        showContentView2?.visibility = View.VISIBLE

        mTvReviewGoal2 = showContentView2?.findViewById(R.id.tv_review_goal2)

        // Shows a placeholder when q2 is null or empty.
        mTvReviewGoal2?.text = if (model?.q2.isNullOrEmpty()) "未填写" else model?.q2

    }
}
