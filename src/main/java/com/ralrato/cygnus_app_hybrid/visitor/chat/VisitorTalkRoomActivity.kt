/*
 * Shows the visitor's group chat screen: it works out which group to open, registers that group
 * with CacheUtil, and puts a VisitorTalkRoomFragment in the conversation container. initView calls
 * ensureParams first, which fills mChatInfo, mGroupId and mGroupName, or shows a toast and
 * finishes the activity when no group id can be found. updateTitleBar takes a ConsultDetailModel
 * and connects the title, profile and search buttons to ARouter routes. mGroupId is read by
 * initView, onResume and the search button.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMUserManager
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.baselib.utils.immersiveStatusBarDefault
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorTalkRoomViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorTalkRoomBinding
import com.tencent.mm.opensdk.utils.Log
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import java.io.Serializable

class VisitorTalkRoomActivity : BaseActivity<VisitorTalkRoomViewModel, ActivityVisitorTalkRoomBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityVisitorTalkRoomBinding =
        ActivityVisitorTalkRoomBinding::inflate

    /**
     * 聊天界面
     */
    private val mTalkRoomFragment by lazy { VisitorTalkRoomFragment() }

    /**
     * 会话详情
     */
    fun updateTitleBar(consultDetailModel: ConsultDetailModel) {
        viewBinding.titleBarRoot.tvTitle.text = consultDetailModel.realName
        viewBinding.titleBarRoot.tvTitle.clickWithTrigger {
            // Tapping the title opens the consultant detail page when the role equals
            // RoleType.Consultant's type, and the assistant profile page for any other role, both
            // keyed by the model's id.
            if (consultDetailModel.role == RoleType.Consultant.type) {
                ARouter.getInstance().build("/visitor/consultantdetailactivity").withString("id", consultDetailModel.id).navigation()
            } else {
                ARouter.getInstance().build("/visitor/assistantprofileactivity").withString("id", consultDetailModel.id).navigation()
            }
        }
        /**
         * 设置-我的专属信息
         */
        viewBinding.titleBarRoot.iftvProfile.clickWithTrigger {
            ARouter.getInstance().build("/visitor/myconsultinfoactivity")
                .withSerializable("data", consultDetailModel).navigation()
        }
        viewBinding.titleBarRoot.iftvSearch.clickWithTrigger {
            // mGroupId is read when the button is tapped, and the search page receives it with a
            // group_ prefix, e.g. group_123 for id 123.
            ARouter.getInstance().build("/common/SEARCH_CHAT_MESSAGE_ACTIVITY").withSerializable("data", "group_${mGroupId}" as Serializable).navigation()
        }
    }

    /**
     * group id 从 mChatInfo 或者 intent 的 "group_id" 属性中获取，只要保证 group id 是有效的即可
     */
    @JvmField
    var mGroupId = ""

    /**
     * 群聊天界面
     * 昵称默认值“你好”，参数有效时由 mChatInfo 的群名覆盖
     */
    var mGroupName = "你好"

    @JvmField
    var mChatInfo: GroupInfo? = null

    @JvmField
    var backType: Int = 0

    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }

    override fun initView() {
        ensureParams()
        // When no id was found, ensureParams has already called finish, so returning here skips
        // group registration and fragment setup.
        if (mGroupId.isEmpty()) return
        CacheUtil.get().enterGroup(mGroupId)
        Log.d(TAG, "check groupId in VisitorTalkRoomActivity =$mGroupId, and groupName=$mGroupName")
        // 构造字页面数据
        val intent = intent
        val bundle = Bundle()
        // The chat info is written back into the activity's own intent extras before the fragment
        // is attached.
        bundle.putSerializable("chatInfo", mChatInfo) // 群聊
        intent.putExtras(bundle)
        // 初始化聊天页面
        supportFragmentManager.beginTransaction().replace(R.id.conversation_fragment, mTalkRoomFragment).commit()
        TIMUserManager.getUserInfo(CacheUtil.get().id)
    }

    /**
     * 确保参数有效
     */
    private fun ensureParams() {
        // 确认 group
        if (mChatInfo?.id.isNullOrEmpty()) {
            mChatInfo = intent.getSerializableExtra("chatInfo") as? GroupInfo
        }
        if (mGroupId.isEmpty()) {
            // If mChatInfo is null or has an empty id, the intent's "group_id" extra is used
            // instead.
            mGroupId = mChatInfo?.id?.ifEmpty { null } ?: intent.getStringExtra("group_id") ?: ""
        }
        if (mGroupId.isEmpty()) {
            ToastUtils.showLong("参数非法，无法进入聊天室")
            finish()
            return
        } else {
            // 确认昵称
            mGroupName = mChatInfo?.groupName ?: ""
        }
    }

    /**
     * 沉浸式状态栏
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveStatusBarDefault(this)
        immersiveNavigationBarTrick2(this)
    }

    override fun onResume() {
        super.onResume()
        // Registers the group again each time the screen comes back to the foreground, not only
        // during setup.
        CacheUtil.get().enterGroup(mGroupId)
    }

    override fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        return false
    }

    companion object {
        const val TAG = "VisitorTalkRoomActivity"
    }
}
