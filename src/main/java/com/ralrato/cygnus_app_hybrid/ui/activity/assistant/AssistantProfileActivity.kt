/*
 * Shows a consultant assistant's profile for the id passed in. When no id is passed, it shows the
 * cached current user instead. initView first settles the id, then either hides the top-right icon
 * for one's own profile or wires it to a complaint dialog. Next it binds the views and registers
 * an observer on the view model's assistant data that fills every section. Only after that does it
 * ask the view model to load that id. The self-only section is shown solely when the id matches
 * the cached user's id.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.dialog.ComplaintDialog
import com.ralrato.baselib.model.ConsultModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ConsultDetailCertificateAdapter
import com.ralrato.cygnus_app_hybrid.arch.AssistantViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAssistantProfileBinding

class AssistantProfileActivity : BaseActivity<AssistantViewModel, ActivityAssistantProfileBinding>() {
    /**
     * Created only in the branch for someone else's profile, so it stays uninitialised while
     * viewing one's own.
     */
    lateinit var complaintDialog: ComplaintDialog
    lateinit var ivHeadImage: ImageView
    lateinit var tvRight: TextView
    lateinit var tvName: TextView
    lateinit var tv_en_name: TextView
    lateinit var tvPersonalIntro: TextView
    lateinit var tvEducationBackground: TextView
    lateinit var clEducationBackground: ConstraintLayout
    lateinit var rvProfessionalQualifications: RecyclerView
    lateinit var clProfessionalQualifications: ConstraintLayout
    /**
     * Built on the first profile that has certificates, and the same instance is reused on later
     * deliveries.
     */
    private val professionalAdapter: ConsultDetailCertificateAdapter by lazy { ConsultDetailCertificateAdapter() }

    lateinit var tvHireStatus: TextView

    // Filled from the "id" intent extra by AssistantProfileActivity$$ARouter$$Autowired
    @JvmField
    var id: String = ""

    /**
     * Holds the latest model from the observer and is unset until the first delivery.
     */
    lateinit var consultModel: ConsultModel

    override fun getInflater(): ((LayoutInflater) -> ActivityAssistantProfileBinding)? = ActivityAssistantProfileBinding::inflate

    lateinit var constraintSelfVisible: ConstraintLayout

    override fun initView() {
        tvRight = findViewById(R.id.tv_right_icon)
        tvRight.setText(R.string.more_01_fill)
        // An empty id means no extra arrived, so the cached user's id is used, which makes the
        // next comparison true.
        if (TextUtils.isEmpty(id)) {
            id = CacheUtil.get().id
        }
        if (id == CacheUtil.get().id) {
            tvRight.visibility = View.GONE
        } else {
            tvRight.visibility = View.VISIBLE
            // The complaint route receives the resolved id as its "id" extra.
            complaintDialog = object : ComplaintDialog(this) {
                override fun onComplaint() {
                    ARouter.getInstance()
                        .build("/common/COMPLAINTACTIVITY")
                        .withString("id", id)
                        .navigation()
                }
            }
            tvRight.setText(R.string.more_01_fill)
            tvRight.setOnClickListener {
                Tracker.onClick(it)
                complaintDialog.show()
            }
        }
        ivHeadImage = findViewById(R.id.iv_head_image)
        tvName = findViewById(R.id.tv_name)
        tv_en_name = findViewById(R.id.tv_en_name)
        tvPersonalIntro = findViewById(R.id.tv_personal_intro)
        tvEducationBackground = findViewById(R.id.tv_education_background)
        clEducationBackground = findViewById(R.id.cl_education_background)
        rvProfessionalQualifications = findViewById(R.id.rv_professional_qualifications)
        clProfessionalQualifications = findViewById(R.id.cl_professional_qualifications)
        constraintSelfVisible = findViewById(R.id.constrain_self_visible)

        tvHireStatus = findViewById(R.id.tv_hire_status)
        // The observer is attached before getAssistantInfo is called at the end of initView, so
        // the loaded model lands in these views.
        mViewModel?.consultantAssistant!!.observe(this) {
            consultModel = it
            GlideUtil.loadSquareImage(this, it.avatar, ivHeadImage)
            tvName.text = it.realName
            tv_en_name.text = it.enName
            tvPersonalIntro.text = it.description

            // certificates is one comma-separated string, and an empty string hides the whole
            // section.
            if (it.certificates.isEmpty()) {
                clProfessionalQualifications.visibility = View.GONE
            } else {
                clProfessionalQualifications.visibility = View.VISIBLE
                // Each entry containing "-" becomes a pair of its first two dash-separated parts,
                // and other entries get a null second part, e.g. "CPA-2019,PMP" gives
                // ("CPA","2019") and ("PMP",null).
                val split = it.certificates.split(",")
                val arrowList: ArrayList<Pair<String, String?>> = arrayListOf()
                for (s in split) {
                    if (s.contains("-")) {
                        val split1 = s.split("-")
                        arrowList.add(Pair(split1[0], split1[1]))
                    } else {
                        arrowList.add(Pair(s, null))
                    }
                }
                // The layout manager and adapter are set again on every delivery that has
                // certificates.
                rvProfessionalQualifications.layoutManager = LinearLayoutManager(this)
                rvProfessionalQualifications.adapter = professionalAdapter
                professionalAdapter.setList(arrowList)
            }


            if (it.umsEducationalList.isEmpty()) {
                clEducationBackground.visibility = View.GONE
            } else {
                val stringList= mutableListOf<String>()
                for (umsEducationalModel in it.umsEducationalList) {
                    val education = umsEducationalModel.education
                    // Only entries whose education code parses above 1 count, and a null code
                    // counts as 0; university and profession are joined with no separator.
                    if ((education?.toInt() ?: 0) > 1) {
                        stringList.add( umsEducationalModel.university + umsEducationalModel.profession )
                    }

                }
                // If no entry qualifies, the section is hidden even though the list was non-empty;
                // two qualifying entries render as "AB | CD".
                if (stringList.isNotEmpty()){
                    clEducationBackground.visibility = View.VISIBLE
                    tvEducationBackground.text = stringList.joinToString(" | ")
                }else{
                    clEducationBackground.visibility = View.GONE
                }
            }

            // Codes 0 to 6 each get a fixed label and background drawable, and any other code
            // leaves the badge as it was.
            when (it.status) {
                0 -> {
                    tvHireStatus.text = "待审核"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_e67700)
                }
                1 -> {
                    tvHireStatus.text = "审核中"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_5c940d)
                }
                2 -> {
                    tvHireStatus.text = "已通过"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_1864ab)
                }
                3 -> {
                    tvHireStatus.text = "已拒绝"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_5f3dc4)
                }
                4 -> {
                    tvHireStatus.text = "试用中"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_theme)
                }
                5 -> {
                    tvHireStatus.text = "已转正"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_c92a2a)
                }
                6 -> {
                    tvHireStatus.text = "已离职"
                    tvHireStatus.setBackgroundResource(R.drawable.shape_6_radius_back_a61e4d)
                }
            }
        }

        // Compared with the cached id again, so this section also shows when no id was passed and
        // the fallback was taken.
        if (id == CacheUtil.get().id) {
            constraintSelfVisible.visibility = View.VISIBLE
        } else {
            constraintSelfVisible.visibility = View.GONE
        }
        mViewModel?.getAssistantInfo(id)
    }


}
