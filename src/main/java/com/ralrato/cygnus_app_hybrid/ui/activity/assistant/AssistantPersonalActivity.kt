/*
 * Builds the personal-center screen as a RecyclerView menu. Item clicks are sent, by each item's
 * title string resource, to an ARouter route, an app-market jump or a logout confirmation dialog.
 * For users whose default role is Assistant, a header row shows and toggles the reception status.
 * onResume asks the view model for user info, and the userInfoModel observer requests the work
 * status only when the detail status is 4 or 5. The workStatusData observer then redraws the
 * toggle and wires its click to send the opposite value. Both observers write into the header
 * views, so initView inflates those views before it registers the observers.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AssistantPersonalActivity : BaseActivity<PersonalViewModel, ViewBinding>() {

    // 菜单列表
    lateinit var rvMenu: RecyclerView
    /**
     * Holds the MenuItem list from getAssistantMenu; it is assigned in initView and must not be
     * read before initView runs.
     */
    lateinit var adapter: MentAdapter

    /**
     * Stays null unless the default role is Assistant; it is then inflated with rvMenu as its
     * parent but not attached, so addHeaderView does the attaching.
     */
    var headerView: View? = null

    /**
     * The header's toggle icon; each workStatusData emission of "0" or "1" replaces its text,
     * colour and click listener.
     */
    var tvReceprionStatus: IconFontTextView? = null
    /**
     * The sentence under the toggle, saying whether new visitors can be received or that the
     * status cannot be changed.
     */
    var tvReceprionStatusDesc : TextView? = null
    var tvIcon: IconFontTextView? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_persional
    }

    override fun initView() {
        setTitleStr(R.string.personal_center)
        rvMenu = findViewById(R.id.rv_menu)
        adapter = MentAdapter()
        rvMenu.adapter = adapter
        // Overrides generateLayoutParams so each row gets match-parent width and wrap-content
        // height (-1, -2), whatever params the item layout declared.
        rvMenu.layoutManager = object : LinearLayoutManager(this) {
            override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(-1, -2)
            }
        }
        rvMenu.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvMenu.addItemDecoration(DefaultItemDecoration(20))
        // Loads the fixed eight-entry menu built below.
        adapter.setNewInstance(getAssistantMenu())

        // 退出登录确认弹窗
        exitLogin = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                // Only the positive button logs out; the negative button does nothing here.
                if (positive) {
                    // 退出登录
                    CacheUtil.get().logout()
                }
            }
        }
        exitLogin.setInfo(getString(R.string.logout), getString(R.string.really_logout), getString(R.string.cancel), getString(R.string.deter))

        // Branches on the item's title resource ID rather than its position, so reordering
        // getAssistantMenu keeps each action; a title with no branch does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            var item  = adapter.data[position] as MenuItem
            when(item.title){
                R.string.look_welcome ->{ // 查看欢迎语
                    // Consultants and all other roles are sent to different welcome-message
                    // screens.
                    if(RoleType.Consultant.type == CacheUtil.get().loginInfo.defaultRole){
                        ARouter.getInstance().build("/main/consultwelcomemsgactivity").navigation()
                    } else {
                        ARouter.getInstance().build("/main/welcomemsgactivity").navigation()
                    }
                }
                R.string.consultant_assistant_manual ->{
                    ARouter.getInstance().build("/main/webviewactivity")
                        .withString("title", getString(R.string.consultant_assistant_manual))
                        .withString("data", "https://cdn.vendor.example/app/html/app_zxzlsc.html").navigation()
                }
                R.string.consultant_manual ->{ // 护理顾问手册
                    ARouter.getInstance().build("/main/webviewactivity")
                        .withString("title", getString(R.string.consultant_manual))
                        .withString("data", "https://cdn.vendor.example/app/html/app_zxssc.html").navigation()
                }
                R.string.custom_service ->{ // 客服
                    ARouter.getInstance().build("/main/customserviceactivity")
                        .withString("title", getString(R.string.custom_service))
                        .withString("second_title", getString(R.string.custom_service_wechat_code)).navigation()
                }
                // Opens the store listing for this app's own package name.
                R.string.comment_us -> AppUtil.goMarketByPackage(packageName)
                R.string.my_profile->{
                    if(RoleType.Consultant.type == CacheUtil.get().loginInfo.defaultRole){
                        // Both profile routes receive the cached user id under the key "id"; only
                        // the target screen depends on the role.
                        ARouter.getInstance().build("/main/consultantdetailactivity").withString("id", CacheUtil.get().id).navigation()
                    } else {
                        ARouter.getInstance().build("/main/assistantprofileactivity").withString("id", CacheUtil.get().id).navigation()
                    }
                }
                R.string.my_consult_plan->{  // 我的顾客方案
                    ARouter.getInstance().build("/main/myconsultplanactivity").navigation()
                }
                R.string.my_coupons->{  // 我的优惠券
                    ARouter.getInstance().build("/main/mycouponlistactivity").navigation()
                }
                R.string.my_face2face ->{ // 我的面诊
                    ARouter.getInstance().build("/main/myvideochatplanactivity").navigation()
                }
                R.string.custom_message->{ // 定制消息
                    ARouter.getInstance().build("/main/custommessagelistactivity").navigation()
                }
                R.string.emergency_contact->{ // 紧急联系人
                    ARouter.getInstance().build("/main/emergencycontactactivity").navigation()
                }
                R.string.about_us ->{ // 关于我们
                    ARouter.getInstance().build("/main/aboutusactivity").navigation()
                }
                R.string.logout->{
                    // Logout goes through the confirmation dialog instead of calling CacheUtil
                    // directly.
                    exitLogin.show()
                }
                R.string.my_invote_code->{ // 我的邀请码
                    ARouter.getInstance().build("/main/myinvotecodeactivity").navigation()
                }
                R.string.change_consult->{ // 切换护理顾问
                    ARouter.getInstance().build("/main/changeconsultantactivity").navigation()
                }
            }
        }

        // The header and both observers exist only for the Assistant role; other roles see the
        // plain menu, and nothing here observes the view model for them.
        if(RoleType.Assistant.type == CacheUtil.get().loginInfo.defaultRole) {
            headerView = LayoutInflater.from(this).inflate(R.layout.adapter_header_reception_status, rvMenu, false)
            tvReceprionStatusDesc = headerView!!.findViewById<TextView>(R.id.tv_reception_status_desc)
            tvReceprionStatus = headerView!!.findViewById<IconFontTextView>(R.id.tv_reception_status)
            adapter.addHeaderView(headerView!!)
            // Example: "0" shows toggle_fill_on in the theme colour, and a tap sends
            // setWorkStatus(1); "1" shows toggle_line_off, and a tap sends setWorkStatus(0); any
            // other value leaves the header unchanged.
            mViewModel?.workStatusData!!.observe(this){
                if("0" == it){
                    tvReceprionStatusDesc!!.text = "当前可接待新的来访者"
                    tvReceprionStatus!!.setText(R.string.toggle_fill_on)
                    tvReceprionStatus!!.setTextColor(ContextCompat.getColor(this, R.color.theme_txt_color))
                    tvReceprionStatus!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Only requests the change; the header redraws only when
                            // workStatusData emits the new value.
                            mViewModel?.setWorkStatus(1)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
                } else if("1" == it) {
                    tvReceprionStatusDesc!!.text = "当前不接待新的来访者"
                    tvReceprionStatus!!.setText(R.string.toggle_line_off)
                    tvReceprionStatus!!.setTextColor(ContextCompat.getColor(this, R.color.color1f))
                    tvReceprionStatus!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Mirrors the branch above, switching reception back on.
                            mViewModel?.setWorkStatus(0)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
                }
            }
            // Runs after each getUserInfo call from onResume, so the status check repeats every
            // time the screen returns to the foreground.
            mViewModel?.userInfoModel!!.observe(this) {
                if(it is ConsultDetailModel) {
                    // Per the comment below, statuses 4 and 5 are the only ones for which the work
                    // status is fetched; for any other status the toggle is drawn off with locked
                    // text.
                    if(it.status == 4 || it.status == 5) {
                        mViewModel?.getWorkStatus() // 可修改时获取当前接待状态
                    } else {
                        tvReceprionStatusDesc!!.text = "当前无法修改接待状态"
                        tvReceprionStatus!!.setText(R.string.toggle_line_off)
                        tvReceprionStatus!!.setTextColor(ContextCompat.getColor(this, R.color.colorc2))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the chain user info → status check → work status each time the screen resumes,
        // including the first time.
        mViewModel?.getUserInfo()
    }

    /**
     * Created in initView and shown only from the logout branch of the menu click handler.
     */
    lateinit var exitLogin : BaseYNCenterDialog
    /**
     * 菜单项
     */
    fun getAssistantMenu():MutableList<MenuItem>{
        // The second argument of each entry is the title resource the click handler matches on;
        // only the logout entry uses theme_txt_color instead of color171717.
        var items = ArrayList<MenuItem>()
        items.add(MenuItem( R.string.chat_smile_line, R.string.look_welcome, R.color.color171717, 8))
        items.add(MenuItem(R.string.resume_line, R.string.my_profile, R.color.color171717, 8))
        items.add(MenuItem(R.string.book_line, R.string.consultant_assistant_manual, R.color.color171717, 8))
        items.add(MenuItem(R.string.chat_edit_line, R.string.custom_message, R.color.color171717, 8))
        items.add(MenuItem(R.string.star_line, R.string.comment_us, R.color.color171717, 8))
        items.add(MenuItem(R.string.sun_line, R.string.about_us, R.color.color171717, 8))
        items.add(MenuItem(R.string.customer_service_line, R.string.custom_service, R.color.color171717, 8))
        items.add(MenuItem(R.string.logout_box_line, R.string.logout, R.color.theme_txt_color, 8))
        return items
    }
}
