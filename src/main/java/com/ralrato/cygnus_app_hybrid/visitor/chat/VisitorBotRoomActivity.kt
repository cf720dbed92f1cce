/*
 * Runs the visitor-side AI chat screen. Once mChatInfo holds the chat, initView hands it to a
 * VisitorBotRoomFragment under "chatInfo" and blurs the background, and initData fills the title
 * bar and wires its buttons to ARouter routes. A "new_gallery" LiveEventBus event shows the
 * gallery red dot, and tapping the gallery button hides it. The public check and show methods
 * toggle title-bar buttons, the topic dot and a tip popup anchored under the more button.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import cn.renlator.calendar.widget.tools.getDp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.renlator.room.visitor.BotRoomBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorAiChatRoomBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * 游客侧和AI聊天的界面
 */
class VisitorBotRoomActivity : BaseActivity<AIBotViewModel, ActivityVisitorAiChatRoomBinding>() {

    /**
     * Created on first access in initView, and the same instance receives clearTopicRedDot from
     * the topics button.
     */
    private val chatFragment: BotRoomBaseFragment by lazy {
        VisitorBotRoomFragment()
    }

    @Autowired
    @JvmField
    var mChatInfo: ChatInfo? = null

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorAiChatRoomBinding {
        return ActivityVisitorAiChatRoomBinding::inflate
    }

    override fun initView() {
        //获取ChatInfo实体传入聊天会话中
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", mChatInfo)
        // Writing the bundle back into the intent means the fragment receives every original extra
        // plus "chatInfo", which replaces any earlier value under that key.
        intent.putExtras(bundle)
        chatFragment.arguments = intent.extras
        // replace swaps out any fragment already in conversation_fragment, and commit runs the
        // transaction later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.conversation_fragment, chatFragment).commit()
        // The window background is drawn under the blurred frame before the blur radius of 30 and
        // the overlay tint are applied.
        viewBinding.blurView.setupWith(viewBinding.blurTarget)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(30f).setOverlayColor(Color.parseColor("#CCF7F7F7"))
    }

    override fun initData() {
        super.initData()
        updateTitleBar()
        // Sends the "visitAdaIm" event each time initData runs.
        VisitorEventUploadManager.reportSensorData("visitAdaIm", null)
        // The observer is tied to this activity's lifecycle, and any payload shows the dot.
        LiveEventBus.get<Any>("new_gallery").observe(this) {
            showGalleryRedDot(true)
        }
    }

    override fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        // Answers false for every view and touch, overriding BaseActivity's keyboard-hiding check.
        return false
    }

    /**
     * 更新顶部标题栏
     */
    private fun updateTitleBar() {
        with(viewBinding.titleBarRoot) {
            // A null mChatInfo leaves the title null.
            tvTitle.text = mChatInfo?.chatName
            // The dot is cleared before navigating, so returning from the gallery shows no dot
            // until the next "new_gallery" event.
            iftvGallery.clickWithTrigger {
                showGalleryRedDot(false)
                ARouter.getInstance().build("/visitor/AI_GALLERY_LIST_ACTIVITY")
                    .navigation()
            }
            iftvMore.clickWithTrigger {
                // The id is passed as null if mChatInfo is null.
                ARouter.getInstance().build("/visitor/AI_CONSULT_INFO_ACTIVITY")
                    .withString("id", mChatInfo?.id).navigation()
            }
            iftvTopics.clickWithTrigger {
                // Reports the tap, clears the fragment's topic dot, then opens the topics list in
                // that order.
                VisitorEventUploadManager.reportSensorData("clickAdaTopic", null)
                chatFragment.clearTopicRedDot()
                ARouter.getInstance().build("/visitor/AI_TOPICS_ACTIVITY")
                    .withString("id", mChatInfo?.id).navigation()
            }
        }
    }

    /**
     * GONE rather than INVISIBLE also frees the button's space in the title bar.
     */
    fun checkGallery(show: Boolean) {
        if (show) {
            viewBinding.titleBarRoot.iftvGallery.visibility = View.VISIBLE
        } else {
            viewBinding.titleBarRoot.iftvGallery.visibility = View.GONE
        }
    }

    fun checkTopic(show: Boolean) {
        if (show) {
            viewBinding.titleBarRoot.iftvTopics.visibility = View.VISIBLE
        } else {
            viewBinding.titleBarRoot.iftvTopics.visibility = View.GONE
        }
    }

    /**
     * Private, so only the "new_gallery" observer and the gallery click change this dot.
     */
    private fun showGalleryRedDot(show: Boolean) {
        if (show) {
            viewBinding.titleBarRoot.viewLeftDot.visibility = View.VISIBLE
        } else {
            viewBinding.titleBarRoot.viewLeftDot.visibility = View.GONE
        }
    }

    fun showTopicRedDot(show: Boolean) {
        if (show) {
            viewBinding.titleBarRoot.viewDotTopics.visibility = View.VISIBLE
        } else {
            viewBinding.titleBarRoot.viewDotTopics.visibility = View.GONE
        }
    }

    fun showImagePopup(context: Context?) {
        // A null context makes the call do nothing.
        context ?: return
        // 创建 ImageView 并设置图片
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_first_collect_msg_tips)
        // The width is fixed at 208 dp, and adjustViewBounds lets the wrap-content height follow
        // the image's aspect ratio.
        val layoutParams = LinearLayout.LayoutParams(getDp(208), LinearLayout.LayoutParams.WRAP_CONTENT)
        imageView.layoutParams = layoutParams
        imageView.adjustViewBounds = true

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.addView(imageView)

        val popupWindow = PopupWindow(
            linearLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // A background drawable is set so that outside touches can dismiss the popup on older
            // platform versions.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }

        //显示PopupWindow
        popupWindow.showAsDropDown(viewBinding.titleBarRoot.iftvMore, 0, 0)

        // 点击 ImageView 时关闭 PopupWindow
        imageView.setOnClickListener {
            // Tapping the image closes the popup, and so does a tap outside it.
            popupWindow.dismiss()
        }
    }

    companion object {
        const val TAG = "VisitorBotRoomActivity"
    }
}
