package com.ralrato.rtc.trtc_manager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 视频预览页的功能按钮（布局 activity_renlator_video_preview 使用）
 */
class RenlatorVideoPreviewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
