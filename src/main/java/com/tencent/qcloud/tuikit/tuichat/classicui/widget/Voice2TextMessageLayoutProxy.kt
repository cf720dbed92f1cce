/*
 * Shows or hides voice-to-text results under a message, and starts a conversion, all driven by the
 * message's voice2TextStatus: 2 means converting, 3 means the result is ready, and anything else
 * is hidden. translateMessage hands the message to a fresh Voice2TextPresenter.
 * hideTranslationView only sets the status and broadcasts a change event so that listeners
 * re-render. showTranslationView inflates the result layout and applies the current status to its
 * views.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.MessageProperties
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.presenter.MarkdownProvider
import com.tencent.qcloud.tuikit.tuichat.presenter.Voice2TextPresenter

import io.noties.markwon.Markwon

class Voice2TextMessageLayoutProxy {


    /**
     * Does nothing when either argument is null. Otherwise it binds the views for the message's
     * current status.
     */
    fun showTranslationView(contentLayout: ViewGroup?, msg: TUIMessageBean?) {
        if (contentLayout == null || msg == null) {
            return
        }
        setTranslationContent(contentLayout, msg)
    }
    fun translateMessage(msg: TUIMessageBean){
        Voice2TextPresenter().voice2textMessage(msg)
    }

    fun hideTranslationView(msg: TUIMessageBean){
        val param = HashMap<String, Any>()
        // 1: no voice-to-text result shown
        msg.voice2TextStatus = 1
        param["messageBean"] = msg
        // Listeners of eventSubKeyVoice2TextChanged receive the bean and change type 4. No view is
        // touched here, so the views are hidden only when a listener redraws with status 1.
        param["dataChangeType"] = 4
        TUICore.notifyEvent("eventKeyVoice2TextEvent", "eventSubKeyVoice2TextChanged", param)
    }


protected fun setTranslationContent(
    contentLayout: ViewGroup,
    msg: TUIMessageBean
) {
    val context = contentLayout.context
    // The layout is inflated and attached into contentLayout on every call, and the lookups below
    // take the first matching views inside it.
    LayoutInflater.from(context).inflate(R.layout.voice2text_contant_layout, contentLayout)
    val translationLoadingImage = contentLayout.findViewById<LottieAnimationView>(R.id.translate_loading_iv)
    val translationResultLayout = contentLayout.findViewById<android.widget.LinearLayout>(R.id.translate_result_ll)

    // 2: conversion in progress, 3: result available, anything else: hidden
    when(msg.voice2TextStatus) {
        2 -> {
            // contentLayout must sit inside a ViewGroup parent. The parent is shown too so the
            // area is visible, and the loading animation takes the place of the result box.
            val parentLayout = contentLayout.parent as ViewGroup
            parentLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.VISIBLE
            startTranslationLoading(translationLoadingImage)
            translationResultLayout.visibility = View.GONE
        }
        3 -> {
            val parentLayout = contentLayout.parent as ViewGroup
            parentLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.VISIBLE
            stopTranslationLoading(translationLoadingImage)
            translationResultLayout.visibility = View.VISIBLE
            val translationTv = contentLayout.findViewById<TextView>(R.id.translate_tv)
            // A font size of 0 means no chat font size was set, so the layout's own text size is
            // kept.
            if (MessageProperties.getInstance().getChatContextFontSize() != 0) {
                translationTv.setTextSize(MessageProperties.getInstance().getChatContextFontSize().toFloat())
            }
            // Group chats get the white rounded background, and one-to-one chats get the other
            // rounded background.
            if(msg.isGroup){
                val transRootView = contentLayout.findViewById<RelativeLayout>(R.id.rl_root)
                transRootView.setBackgroundResource(R.drawable.shape_8_radius_white_background)
            }else{
                val transRootView = contentLayout.findViewById<RelativeLayout>(R.id.rl_root)
                transRootView.setBackgroundResource(R.drawable.shape_8_radius_bg01_back)
            }
            // The result is rendered as Markdown only when a Markwon instance is available.
            // Otherwise the text view keeps whatever it held.
            val markwon: Markwon? = MarkdownProvider.get(context.applicationContext)
            if (markwon != null) {
                markwon.setMarkdown(translationTv, msg.voice2TextResult)
            }
        }
        else -> {
            // Any other status, including 1 after hideTranslationView, hides the animation, the
            // content and its parent.
            val parentLayout = contentLayout.parent as ViewGroup
            stopTranslationLoading(translationLoadingImage)
            contentLayout.visibility = View.GONE
            parentLayout.visibility = View.GONE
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
