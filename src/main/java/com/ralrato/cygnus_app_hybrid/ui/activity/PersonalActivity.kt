/*
 * Builds a personal-center screen whose menu depends on the default role in CacheUtil's login
 * info. initView sets up the RecyclerView and MentAdapter, fills the list from one of three menu
 * builders, prepares a logout confirmation dialog, and routes each tapped item by its title
 * resource to an ARouter path. For the Assistant role it also adds a reception-status header
 * driven by two LiveData values on PersonalViewModel. onResume calls refreshHireStatus, which
 * calls getUserInfo. An emission of userInfoModel then either calls getWorkStatus or shows a fixed
 * gray state, and each workStatusData emission sets the header's icon, text and toggle.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MentAdapter
import com.ralrato.cygnus_app_hybrid.arch.PersonalViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

/**
 * ViewBinding appears only as the generic type here; this class finds its views with findViewById
 * against the layout returned by getLayoutId.
 */
class PersonalActivity : BaseActivity<PersonalViewModel, ViewBinding>() {

    /**
     * Assigned at the start of initView, so it must not be read before initView has run.
     */
    lateinit var rvMenu: RecyclerView
    /**
     * Inflated only for the Assistant role; for every other role it stays null and no header is
     * added.
     */
    var headerView: View? = null
    var tvIcon: IconFontTextView? = null
    /**
     * Set only in the Assistant branch, just before the LiveData observers that use !! on it are
     * registered, so those observers always see it assigned.
     */
    var ivReceprionStatus: ImageView? = null
    var tvReceprionStatusDesc: TextView? = null


    /**
     * Built once in initView and shown only from the logout menu item.
     */
    lateinit var exitLogin: BaseYNCenterDialog
    override fun initView() {
        setTitleStr(R.string.personal_center)
        rvMenu = findViewById(R.id.rv_menu)

        adapter = MentAdapter()
        rvMenu.adapter = adapter
        rvMenu.layoutManager = object : LinearLayoutManager(this) { // items always fill the full width
            // Drops the incoming params entirely, so each item view gets WRAP_CONTENT height
            // whatever its own layout XML declares.
            override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        rvMenu.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvMenu.addItemDecoration(DefaultItemDecoration(20))
        // A null loginInfo makes the subject null, so no branch matches and the adapter keeps no
        // menu data. The Uknow role and any unlisted role value also leave the list empty.
        when (CacheUtil.get().loginInfo?.defaultRole) {
            RoleType.Visitor.type -> {
                adapter.setNewInstance(getVisitorMenu())
            }
            RoleType.Uknow.type -> {

            }
            RoleType.Assistant.type -> {
                adapter.setNewInstance(getAssistantMenu())
            }
            RoleType.Consultant.type -> {
                adapter.setNewInstance(getConsultantMenu())
            }
        }
        // A confirm clears the cache and then calls logout; a cancel runs no code in this
        // override.
        exitLogin = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    CacheUtil.get().clear()
                    CacheUtil.get().logout()
                }
            }
        }
        exitLogin.setInfo(
            getString(R.string.logout),
            getString(R.string.really_logout),
            getString(R.string.cancel),
            getString(R.string.deter)
        )
        // Items are matched on item.title, the second MenuItem constructor argument, so a new menu
        // entry needs a branch here with the same string resource. Titles with no branch fall to
        // else and do nothing. The cast assumes the adapter data holds only MenuItem objects.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MenuItem
            when (item.title) {
                R.string.personal_info -> {
                    ARouter.getInstance().build("/main/personalinfoactivity")
                        .navigation()
                }
                R.string.change_consult -> {
                    ARouter.getInstance()
                        .build("/main/changeconsultantactivity")
                        .navigation()
                }
                R.string.comment_us -> {
                    // Passes this app's own package name to AppUtil.goMarketByPackage.
                    val packageName = this@PersonalActivity.packageName
                    AppUtil.goMarketByPackage(packageName)
                }
                R.string.about_us -> {
                    ARouter.getInstance().build("/main/aboutusactivity").navigation()
                }
                R.string.custom_message -> {
                    ARouter.getInstance()
                        .build("/main/custommessagelistactivity")
                        .navigation()
                }
                R.string.my_invote_code -> {
                    ARouter.getInstance().build("/main/myinvotecodeactivity").navigation()
                }
                R.string.my_coupons -> {
                    ARouter.getInstance().build("/main/mycouponlistactivity").navigation()
                }
                R.string.my_consult_plan -> {
                    ARouter.getInstance().build("/main/myconsultplanactivity").navigation()
                }
                R.string.my_face2face -> {
                    ARouter.getInstance().build("/main/myvideochatplanactivity").navigation()
                }
                R.string.look_welcome -> {
                    // Every role other than Consultant opens welcomemsgactivity; a Consultant
                    // opens consultwelcomemsgactivity. The !! throws if login info has been
                    // cleared while the screen stays open.
                    if (RoleType.Consultant.type != CacheUtil.get().loginInfo!!.defaultRole)
                        ARouter.getInstance()
                            .build("/main/welcomemsgactivity").navigation()
                    else {
                        ARouter.getInstance()
                            .build("/main/consultwelcomemsgactivity").navigation()
                    }
                }
                R.string.emergency_contact -> {
                    ARouter.getInstance().build("/main/emergencycontactactivity").navigation()
                }
                R.string.logout -> {
                    exitLogin.show()
                }
                R.string.my_profile -> {
                    // Both routes receive the cached user id under the "id" key. Only the activity
                    // differs: consultantdetailactivity for a Consultant, assistantprofileactivity
                    // for any other role.
                    if (RoleType.Consultant.type == CacheUtil.get().loginInfo!!.defaultRole)
                        ARouter.getInstance()
                            .build("/main/consultantdetailactivity")
                            .withString("id",CacheUtil.get().id)
                            .navigation()
                    else
                        ARouter.getInstance()
                            .build("/main/assistantprofileactivity")
                            .withString("id",CacheUtil.get().id)
                            .navigation()
                }

                R.string.custom_service -> {
                    // The target screen receives two string extras, "title" and "second_title",
                    // both resolved here from resources.
                    ARouter.getInstance().build("/main/customserviceactivity")
                        .withString("title", getString(R.string.custom_service))
                        .withString(
                            "second_title",
                            getString(R.string.custom_service_wechat_code)
                        ).navigation()
                }
                R.string.consultant_manual -> {
                    // Reuses the generic webviewactivity, with the page URL passed in the "data"
                    // extra and the menu text in "title".
                    ARouter.getInstance()
                        .build("/main/webviewactivity")
                        .withString("title", getString(R.string.consultant_manual))
                        .withString("data", "https://cdn.manuals.example/html/consultant_manual.html")
                        .navigation()
                }

                R.string.consultant_assistant_manual -> {
                    // Same webviewactivity route as the consultant manual, but with a different
                    // URL and title. Only the Assistant menu contains this entry.
                    ARouter.getInstance()
                        .build("/main/webviewactivity")
                        .withString("title", getString(R.string.consultant_assistant_manual))
                        .withString(
                            "data",
                            "https://cdn.manuals.example/html/consultant_assistant_manual.html"
                        )
                        .navigation()
                }
                else -> {}
            }
        }

        // Requires non-null loginInfo, unlike the when above; a null value throws here. Only
        // Assistant users get the reception-status header and the two observers.
        if (RoleType.Assistant.type == CacheUtil.get().loginInfo!!.defaultRole) {
            // Inflating against rvMenu with attachToRoot false gives the header RecyclerView
            // layout params, while addHeaderView is left to attach it.
            headerView =
                LayoutInflater.from(this)
                    .inflate(R.layout.adapter_header_reception_status, rvMenu, false)
            tvReceprionStatusDesc = headerView!!.findViewById(R.id.tv_reception_status_desc)
            ivReceprionStatus = headerView!!.findViewById(R.id.iv_reception_status)
            adapter.addHeaderView(headerView!!)
            // "0" shows the yellow icon, and a tap sends setWorkStatus(1). "1" shows the dark
            // icon, and a tap sends setWorkStatus(0). Any other value leaves the header as it was.
            mViewModel!!.workStatusData.observe(this, Observer {
                if ("0" == it) {
                    tvReceprionStatusDesc!!.setText("当前可接待新的来访者")
                    ivReceprionStatus!!.setImageResource(R.drawable.ic_reception_status_yellow)
                    // Each emission replaces the icon's click listener, so only one toggle target
                    // is bound at a time.
                    ivReceprionStatus!!.setOnClickListener {
                        mViewModel?.setWorkStatus(1)
                    }
                } else if ("1" == it) {
                    tvReceprionStatusDesc!!.setText("当前不接待新的来访者")
                    ivReceprionStatus!!.setImageResource(R.drawable.ic_reception_status_dark)
                    ivReceprionStatus!!.setOnClickListener {
                        mViewModel?.setWorkStatus(0)
                    }
                }

            })
            // Only a ConsultDetailModel is handled. Status 4 or 5 calls getWorkStatus, whose
            // result arrives through workStatusData above. Any other status shows the gray icon
            // and a fixed message without fetching the work status.
            mViewModel!!.userInfoModel.observe(this, Observer {
                if (it is ConsultDetailModel) {
                    if (it.status == 5 || it.status == 4) {
                        mViewModel?.getWorkStatus()
                    } else {
                        tvReceprionStatusDesc!!.setText("当前无法修改接待状态")
                        ivReceprionStatus!!.setImageResource(R.drawable.ic_reception_status_gray)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the Assistant header is refreshed after visiting
        // other screens, not just at creation.
        refreshHireStatus()
    }

    fun refreshHireStatus() {
        // The Assistant check matches the one guarding the observers in initView; for other roles
        // nothing is fetched. It also throws if loginInfo is null.
        if (RoleType.Assistant.type == CacheUtil.get().loginInfo!!.defaultRole) {
            mViewModel?.getUserInfo()
        }
    }

    /**
     * Declared here but assigned at the top of initView, before any menu builder result is passed
     * to it.
     */
    lateinit var adapter: MentAdapter
    /**
     * Returns 11 Visitor entries in display order. Each MenuItem carries an extra string resource,
     * the title matched by the click listener, a text color and View.GONE. Only the logout entry
     * uses theme_txt_color.
     */
    fun getVisitorMenu(): MutableList<MenuItem> {
        val data: ArrayList<MenuItem> = ArrayList<MenuItem>()
        data.add(
            MenuItem(
                R.string.user_line,
                R.string.personal_info,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.the_address_book,
                R.string.emergency_contact,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.invitation_code,
                R.string.my_invote_code,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.coupons, R.string.my_coupons, R.color.color171717, View.GONE))
        data.add(
            MenuItem(
                R.string.package_line,
                R.string.my_consult_plan,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.smiling_facetoface_1,
                R.string.my_face2face,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.change_consultant_line,
                R.string.change_consult,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.star_line,
                R.string.comment_us,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.sun,
                R.string.about_us,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.customer_service_line,
                R.string.custom_service,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.logout_box_line, R.string.logout, R.color.theme_txt_color, View.GONE))
        return data
    }

    /**
     * Returns 8 Assistant entries. Compared with the Consultant menu it adds custom_message and
     * uses the assistant manual instead of the consultant manual.
     */
    fun getAssistantMenu(): MutableList<MenuItem> {
        val data: ArrayList<MenuItem> = ArrayList<MenuItem>()
        data.add(
            MenuItem(
                R.string.chat_smile_line,
                R.string.look_welcome,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.resume, R.string.my_profile, R.color.color171717, View.GONE))
        data.add(
            MenuItem(
                R.string.book_line,
                R.string.consultant_assistant_manual,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.chat_edit_line,
                R.string.custom_message,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.star_line,
                R.string.comment_us,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.sun,
                R.string.about_us,
                R.color.color171717,
                View.GONE
            )
        )

        data.add(
            MenuItem(
                R.string.customer_service_line,
                R.string.custom_service,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.logout_box_line, R.string.logout, R.color.theme_txt_color, View.GONE))

        return data
    }

    /**
     * Returns 7 Consultant entries. It shares look_welcome and my_profile with the Assistant menu,
     * and the click listener tells the two roles apart at tap time.
     */
    fun getConsultantMenu(): MutableList<MenuItem> {
        val data: ArrayList<MenuItem> = ArrayList<MenuItem>()
        data.add(
            MenuItem(
                R.string.chat_smile_line,
                R.string.look_welcome,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.resume, R.string.my_profile, R.color.color171717, View.GONE))
        data.add(
            MenuItem(
                R.string.book_line,
                R.string.consultant_manual,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.star_line,
                R.string.comment_us,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.sun,
                R.string.about_us,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(
            MenuItem(
                R.string.customer_service_line,
                R.string.custom_service,
                R.color.color171717,
                View.GONE
            )
        )
        data.add(MenuItem(R.string.logout_box_line, R.string.logout, R.color.theme_txt_color,View.GONE))

        return data
    }


    /**
     * initView looks up R.id.rv_menu, so that id must exist in this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_persional
    }
}
