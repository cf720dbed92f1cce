/*
 * Shows a personal-center menu as a vertical list and turns each tap into a screen navigation, an
 * app-market jump or a logout prompt. initView wires everything in one pass: it looks up the
 * views, configures the RecyclerView, fills the adapter from getConsultantMenu, prepares the
 * logout dialog and finally installs the click listener. The listener matches the tapped item's
 * title, a string resource id, against fixed cases and routes through ARouter, for some rows
 * choosing the destination from the cached login role. Login data and the user id are read from
 * CacheUtil at tap time, not at setup.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MentAdapter
import com.ralrato.cygnus_app_hybrid.arch.PersonalViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

/**
 * Typed on PersonalViewModel; the binding parameter is plain ViewBinding, and views are looked up
 * by id instead of through a generated binding.
 */
class ConsultMineFragment : BaseFragment<PersonalViewModel, ViewBinding>() {

    /**
     * Every lateinit field is assigned in initView, so reading one before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvMenu: RecyclerView

    lateinit var tvBack: TextView
    lateinit var tvTitle: TextView

    lateinit var adapter: MentAdapter

    /**
     * Built once in initView and shown again on every logout tap rather than recreated.
     */
    lateinit var exitLogin: BaseYNCenterDialog

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_mine
    }

    override fun initView() {
        tvBack = findViewById(R.id.tv_back)
        tvBack.visibility = View.GONE

        tvTitle = findViewById(R.id.tv_title)
        tvTitle.setText(R.string.personal_center)

        rvMenu = findViewById(R.id.rv_menu)
        adapter = MentAdapter()
        rvMenu.adapter = adapter
        rvMenu.layoutManager = object : LinearLayoutManager(requireContext()) {

            // Any child whose params must be converted gets full width and wrapped height, so
            // whatever sizes the row layout declared are replaced by these.
            override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        rvMenu.edgeEffectFactory = DefaultEdgeEffectFactory()

        rvMenu.addItemDecoration(DefaultItemDecoration(20))

        // setNewInstance makes this list the adapter's data, so position i in the click handler
        // indexes it directly: tapping the first row reads the look_welcome item.
        adapter.setNewInstance(getConsultantMenu())

        exitLogin = object : BaseYNCenterDialog(requireContext()) {

            // Only the positive choice acts, clearing the session through CacheUtil; the negative
            // choice runs no code here.
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    CacheUtil.get().logout()
                }
            }
        }
        // The four texts are set once and kept for every later show.
        exitLogin.setInfo(
            getString(R.string.logout),
            getString(R.string.really_logout),
            getString(R.string.cancel),
            getString(R.string.deter)
        )

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // The cast holds because the adapter is filled only with MenuItem objects from
                // getConsultantMenu; any other element type would throw ClassCastException here.
                val menuItem = adapter.data[i] as MenuItem

                // Matching is by string resource id, not by displayed text, so a title changed in
                // getConsultantMenu must be changed here too; a title with no matching case falls
                // through and the tap does nothing.
                when (menuItem.title) {
                    R.string.my_consult_plan -> {
                        ARouter.getInstance().build("/main/myconsultplanactivity")
                            .navigation()
                    }
                    R.string.my_face2face -> {
                        ARouter
                            .getInstance()
                            .build("/main/myvideochatplanactivity")
                            .navigation()
                    }
                    R.string.my_invote_code -> {
                        ARouter.getInstance()
                            .build("/main/myinvotecodeactivity")
                            .navigation()
                    }
                    R.string.my_coupons -> {
                        ARouter.getInstance()
                            .build("/main/mycouponlistactivity")
                            .navigation()
                    }
                    R.string.emergency_contact -> {
                        ARouter.getInstance()
                            .build("/main/emergencycontactactivity")
                            .navigation()
                    }
                    R.string.comment_us -> {
                        // Passes this app's own package name, so the market opens on this app's
                        // listing.
                        AppUtil.goMarketByPackage(requireContext().packageName)
                    }
                    R.string.custom_message -> {
                        ARouter.getInstance()
                            .build("/main/custommessagelistactivity")
                            .navigation()
                    }
                    R.string.about_us -> {
                        ARouter.getInstance()
                            .build("/main/aboutusactivity")
                            .navigation()
                    }
                    R.string.custom_service -> {
                        // The route receives two extras, both resolved from resources at tap time.
                        ARouter.getInstance().build("/main/customserviceactivity")
                            .withString("title", getString(R.string.custom_service))
                            .withString(
                                "second_title",
                                getString(R.string.custom_service_wechat_code)
                            )
                            .navigation()
                    }
                    R.string.my_profile -> {
                        // The role is re-read on each tap. When defaultRole equals
                        // RoleType.Consultant.type, the consultant detail route opens; any other
                        // value, including one no branch names, goes to the assistant profile
                        // route. Both routes pass the cached id under the key "id".
                        if (RoleType.Consultant.type == CacheUtil.get().getLoginInfo().defaultRole) {
                            ARouter
                                .getInstance()
                                .build("/main/consultantdetailactivity")
                                .withString("id", CacheUtil.get().getId())
                                .navigation()
                        } else {

                            ARouter.getInstance()
                                .build("/main/assistantprofileactivity")
                                .withString("id", CacheUtil.get().getId())
                                .navigation()
                        }
                    }
                    R.string.look_welcome -> {
                        // Same role test as the profile row: consultants get the consultant
                        // welcome-message screen, every other role the general one.
                        if (RoleType.Consultant.type == CacheUtil.get().getLoginInfo().defaultRole) {
                            ARouter
                                .getInstance()
                                .build("/main/consultwelcomemsgactivity")
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/main/welcomemsgactivity")
                                .navigation()
                        }
                    }
                    R.string.consultant_manual -> {
                        // Both manual rows share this web view route and differ only in the title
                        // extra and the page address passed under "data".
                        ARouter.getInstance().build("/main/webviewactivity")
                            .withString("title", getString(R.string.consultant_manual))
                            .withString("data", "https://cdn.example/html/manual_zxssc.html")
                            .navigation()
                    }
                    R.string.consultant_assistant_manual -> {
                        ARouter.getInstance().build("/main/webviewactivity")
                            .withString(
                                "title", getString(R.string.consultant_assistant_manual)
                            )
                            .withString("data", "https://cdn.example/html/manual_zxzlsc.html")
                            .navigation()
                    }
                    R.string.change_consult -> {
                        ARouter.getInstance()
                            .build("/main/changeconsultantactivity").navigation()
                    }
                    R.string.logout -> {
                        // Only opens the prompt; the logout itself runs from the dialog's positive
                        // button.
                        exitLogin.show()
                    }
                }

            }
        })
    }

    /**
     * Builds a fresh list on each call, and its order is the on-screen order. The second
     * constructor argument of each item is the value the click handler later compares as title, so
     * every row added here needs a matching case there to respond to taps. It currently returns
     * seven rows.
     */
    fun getConsultantMenu(): MutableList<MenuItem> {
        val result: MutableList<MenuItem> = ArrayList()
        result.add(
            MenuItem(
                R.string.chat_smile_line,
                R.string.look_welcome,
                R.color.color171717,
                8
            )
        )
        result.add(
            MenuItem(
                R.string.resume_line,
                R.string.my_profile,
                R.color.color171717,
                8
            )
        )
        result.add(
            MenuItem(
                R.string.book_line,
                R.string.consultant_manual,
                R.color.color171717,
                8
            )
        )
        result.add(
            MenuItem(
                R.string.star_line,
                R.string.comment_us,
                R.color.color171717,
                8
            )
        )
        result.add(
            MenuItem(
                R.string.sun_line,
                R.string.about_us,
                R.color.color171717,
                8
            )
        )
        result.add(
            MenuItem(
                R.string.customer_service_line,
                R.string.custom_service,
                R.color.color171717,
                8
            )
        )

        // The logout row alone uses theme_txt_color; every other row uses color171717.
        result.add(
            MenuItem(
                R.string.logout_box_line,
                R.string.logout,
                R.color.theme_txt_color,
                8
            )
        )
        // The caller owns the returned list; initView hands it straight to the adapter.
        return result
    }
}
