/*
 * Draws the transcription area under a voice message and can start a transcription.
 * showTranslationView drops calls that have no container or no message. setTranslationContent
 * inflates the result layout into the given container and chooses what to show from the message's
 * voice2TextStatus. Status 2 shows a loading animation, status 3 shows the transcribed text, and
 * any other status hides the area. translateMessage hands the message to a fresh
 * Voice2TextPresenter.
 */
package cn.renlator.tuivoice2text.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.tuivoice2text.R
import cn.renlator.tuivoice2text.presenter.Voice2TextPresenter
import com.airbnb.lottie.LottieAnimationView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.MessageProperties
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class Voice2TextMessageLayoutProxy {
    fun showTranslationView(
        fragment: Fragment?, themeStyle: String?, recyclerView: RecyclerView?,
        viewGroup: ViewGroup?, tuiMessageBean: TUIMessageBean?
    ) {
        if (viewGroup != null && tuiMessageBean != null) {
            setTranslationContent(fragment, themeStyle, recyclerView, viewGroup, tuiMessageBean)
        }
    }

    // 外部也可调用
    fun translateMessage(tuiMessageBean: TUIMessageBean) {
        // A new presenter, and so a new provider, is made on each call. No callback is passed, so
        // the result is reported only through the presenter's TUICore events.
        val voice2TextPresenter = Voice2TextPresenter()
        voice2TextPresenter.voice2textMessage(tuiMessageBean,null)
    }

    protected fun setTranslationContent(
        fragment: Fragment?, themeStyle: String?, recyclerView: RecyclerView?,
        viewGroup: ViewGroup, msg: TUIMessageBean
    ) {
        // Passing viewGroup as the root attaches the inflated views to it, which is why the
        // lookups below search viewGroup itself.
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.voice2text_contant_layout, viewGroup)
        val translationLoadingImage: LottieAnimationView =
            viewGroup.findViewById(R.id.translate_loading_iv)

        val translationContent: LinearLayout =
            viewGroup.findViewById(R.id.translate_result_ll)
        when (msg.voice2TextStatus) {
            // 正在转译
            2 -> {
                (viewGroup.getParent() as ViewGroup).visibility = View.VISIBLE
                // Both the container and its parent are made visible. The cast above requires that
                // parent to be a ViewGroup.
                viewGroup.visibility = View.VISIBLE
                startTranslationLoading(translationLoadingImage)
                translationContent.visibility = View.GONE
                viewGroup.setOnLongClickListener(null)
            }
            // 转译完成
            3 -> {
                (viewGroup.getParent() as ViewGroup).visibility = View.VISIBLE
                viewGroup.visibility = View.VISIBLE
                stopTranslationLoading(translationLoadingImage)
                translationContent.visibility = View.VISIBLE
                val textView: TextView = viewGroup.findViewById(R.id.translate_tv)
                // A configured font size of 0 keeps the layout's own text size; a value of 16, for
                // example, sets 16 sp.
                if (MessageProperties.getInstance().getChatContextFontSize() != 0) {
                    textView.textSize = MessageProperties.getInstance().getChatContextFontSize().toFloat()
                }

                FaceManager.handlerEmojiText(textView, msg.getVoice2TextResult(), false)
            }
            else -> {
                // Any status other than 2 or 3 hides the container and the loading view, and
                // leaves the parent's visibility as it was.
                stopTranslationLoading(translationLoadingImage)
                viewGroup.visibility = View.GONE
                viewGroup.setOnLongClickListener(null)
            }
        }
    }

    private fun startTranslationLoading(translationLoadingImage: LottieAnimationView) {
        translationLoadingImage.visibility = View.VISIBLE
    }

    private fun stopTranslationLoading(translationLoadingImage: LottieAnimationView) {
        translationLoadingImage.visibility = View.GONE
    }
}
