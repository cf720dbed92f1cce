/*
 * Shows one consultant's profile by hosting ConsultantDetailFragment, and adds a "more" menu for
 * changing consultant or filing a complaint. The fields id, match_consult and sourcePage are
 * filled from the launching Intent's extras by ConsultantDetailActivity$$ARouter$$Autowired.
 * initView decides from those fields and CacheUtil whether the right-hand icon shows, then adds
 * the fragment with a bundle built from the fields. initEvent attaches the icon's click handler,
 * which rebuilds the dialog entries on each tap. tvRight is only set in initView, so initEvent can
 * attach its listener only if initView has run first.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog.Entity
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultantDetailBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.ConsultantDetailFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class ConsultantDetailActivity : BaseActivity<BaseViewModel, ActivityConsultantDetailBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityConsultantDetailBinding =
        ActivityConsultantDetailBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveNavigationBarTrick2(this)
    }

    /**
     * Stays "" when the Intent carries no id; an empty id hides the menu icon.
     */
    @JvmField
    @Autowired(name = "id")
    var consultantId = ""

    /**
     * Keeps "-1" when the extra is missing, and initFragment sets it back to "-1" for the
     * consultant held in startConsultInfoModel.
     */
    @JvmField
    @Autowired(name = "match_consult")
    var fromMatchConsultType = "-1"

    @JvmField
    @Autowired(name = "sourcePage")
    var sourcePageName = ""


    /**
     * Null until initView looks it up; every later use goes through ?. so a missing view just does
     * nothing.
     */
    private var tvRight: TextView? = null
    /**
     * onChoice matches on the entry's text, so any entry other than the change-consultant one
     * opens the complaint page for consultantId.
     */
    private val complaintDialog by lazy {
        object : BaseChoiceBottomDialog<BaseChoiceBottomDialog.Entity>(this) {
            override fun onChoice(position: Int, item: Entity) {
                if (item.name == getString(R.string.visitor_consultant_detail_more_func_change_consultant)) {
                    VisitorEventUploadManager.reportSensorData("changeConsultantAtConsultantProfile", null)
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("data", VisitorConstant.getConsultantReplacePage()).navigation()
                } else {
                    ARouter.getInstance().build("/common/COMPLAINTACTIVITY")
                        .withString("id", consultantId)
                        .navigation()
                }
            }
        }
    }


    override fun initView() {
        tvRight = findViewById(R.id.tv_right_icon)
        // The icon shows only for a non-empty id that differs from the cached user's own id; an
        // empty id or the user's own profile hides it.
        if (consultantId.isNotEmpty()) {
            if (consultantId == CacheUtil.get().id) {
                tvRight?.visibility = View.GONE
            } else {
                tvRight?.visibility = View.VISIBLE
                tvRight?.text = getString(R.string.more_01_fill)
            }
        } else {
            tvRight?.visibility = View.GONE
        }

        initFragment()
    }


    /**
     * When checkCurrentConsultantAndPlan is false, the list holds only the complaint entry; when
     * it is true, change-consultant comes first and complaint comes second.
     */
    fun getDialogData(): MutableList<Entity> {
        val list: MutableList<Entity> = ArrayList()
        if (checkCurrentConsultantAndPlan()) {
            list += Entity(getString(R.string.visitor_consultant_detail_more_func_change_consultant))
        }

        list += Entity(getString(R.string.complaint))
        return list
    }

    override fun initEvent() {
        tvRight?.setOnClickListener {
            // Entries are rebuilt on every tap, so changes to the cached plan or consultant show
            // up without reopening the screen.
            complaintDialog.setData(getDialogData())
            complaintDialog.show()
        }
    }

    override fun initData() {

    }


    private fun initFragment() {
        Logger.i(
            "ConsultantDetailActivity",
            "consultantId:" + consultantId + ", currentConsultantId:" + CacheUtil.get()
                .getConsultantId()
        )
        // If startConsultInfoModel or its consultant is null, the right side is null and never
        // equals the non-null consultantId, so the value passed in is kept.
        if (consultantId == CacheUtil.get().startConsultInfoModel?.consultant?.id) {
            fromMatchConsultType = "-1"
        }
        // These keys and string values are what the fragment receives as its arguments; the top
        // margin is passed as the string "10", not as a number.
        val bundle = bundleOf(
            "consultantId" to consultantId,
            "fromMatchConsultType" to fromMatchConsultType,
            "sourcePageName" to sourcePageName,
            "webview_margin_top" to "10"
        )
        // The fragment is added by class with this bundle as its arguments and with no tag.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container_view, ConsultantDetailFragment::class.java, bundle, null)
            .commit()
    }

    // 是否在方案中且为当前咨询师
    private fun checkCurrentConsultantAndPlan(): Boolean {
        // True only when a group id exists and is non-empty; null and "" both count as not in a
        // plan.
        val isInPlan =
            VisitorCacheUtils.getConsultantGroupId()?.isNotEmpty() == true
        val isCurrentConsultant =
            consultantId == CacheUtil.get().startConsultInfoModel?.consultant?.id
        Logger.d("elfin", "isInPlan :" + isInPlan + " , isCurrentConsultant :" + isCurrentConsultant)
        return isInPlan && isCurrentConsultant
    }

    /**
     * Returns null when the container is empty or holds some other fragment type.
     */
    private fun getCurrentFragment(): ConsultantDetailFragment? {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view)

        if (fragment is ConsultantDetailFragment) {
            return fragment
        } else {
            return null
        }
    }

    /**
     * Returning false skips the base class's default handling; onCreate applies
     * immersiveNavigationBarTrick2 itself after super.onCreate.
     */
    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }
}
