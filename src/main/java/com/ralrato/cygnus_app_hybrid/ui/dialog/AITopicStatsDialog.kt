/*
 * Shows a bottom dialog with a numeric total percentage, one gradient bar and three colored rings
 * for the agree, disagree and chat values. initView binds every view, wires the close control to
 * dismiss, and gives each ring its fixed set of three colors. refreshData then pushes the four
 * values into those views.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.widget.GradientProgressBar
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.RingProgressView
import com.ralrato.cygnus_app_hybrid.R

class AITopicStatsDialog(context: Context) : BaseBottomDialog(context) {
    /**
     * All views are lateinit, so calling refreshData before initView throws
     * UninitializedPropertyAccessException instead of being ignored.
     */
    private lateinit var closeLine: IconFontTextView
    private lateinit var tvTopicsTotalPercent: TextView
    private lateinit var totalProgress: GradientProgressBar
    private lateinit var progressAgree: RingProgressView
    private lateinit var progressDisagree: RingProgressView
    private lateinit var progressChat: RingProgressView


    override fun initView(view: View) {
        closeLine = view.findViewById(R.id.close_line)
        tvTopicsTotalPercent = view.findViewById(R.id.tv_topics_total_percent)
        totalProgress = view.findViewById(R.id.total_progress)
        progressAgree = view.findViewById(R.id.progress_agree)
        progressDisagree = view.findViewById(R.id.progress_disagree)
        progressChat = view.findViewById(R.id.progress_chat)

        closeLine.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        // Ring colors are set in code rather than in the layout, so each ring only gets its colors
        // once initView has run.
        progressAgree.setColors(
            Color.parseColor("#FAF3FD"),
            Color.parseColor("#EBC5F9"),
            Color.parseColor("#C57ED0")
        )

        progressDisagree.setColors(
            Color.parseColor("#F9FAFB"),
            Color.parseColor("#EAEDF2"),
            Color.parseColor("#9AA0A4")
        )

        progressChat.setColors(
            Color.parseColor("#E9F5FD"),
            Color.parseColor("#97F6BD"),
            Color.parseColor("#96CDFF")
        )

    }


    fun refreshData(
        topicsTotalPercentProgress: Float,
        agreePercent: Float,
        disagreePercent: Float,
        chatPercent: Float
    ) {
        // The label truncates toward zero, so 87.9 shows as "87" while the bar receives the
        // unrounded 87.9.
        tvTopicsTotalPercent.text = topicsTotalPercentProgress.toInt().toString()
        // All four setters get the same true flag, and the values are passed through without
        // clamping or scaling here.
        totalProgress.setProgress(topicsTotalPercentProgress, true)
        progressAgree.setProgress(agreePercent, true)
        progressDisagree.setProgress(disagreePercent, true)
        progressChat.setProgress(chatPercent, true)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_ai_topics_statistics
    }
}
