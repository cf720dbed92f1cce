/*
 * Shows one AI awareness card. setData loads a model and its status into the title, explanation
 * and action buttons, and updateUI restyles them for the current status. Like and dislike clicks
 * notify the registered listener only while the model is not complete, then switch the local
 * status. Chat notifies only while the model has not been sent. Tapping the title or content
 * switches the explanation between one line and full length, and reports an event each time it
 * expands.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AIAwarenessModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIAwarenessStatus
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONObject

class AIAwarenessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvContent: TextView
    private val tvLike: TextView
    private val tvDislike: TextView
    private val tvChat: TextView
    /**
     * True while the explanation shows in full. setData does not reset it, so a new model keeps
     * the previous expand state and line limit.
     */
    private var expandStatus = false
    /**
     * Local status that drives updateUI. setData seeds it from the model and button clicks
     * overwrite it, but the model's own status is never written back.
     */
    private var currentStatus = AIAwarenessStatus.UNRATED
    private var onClickListener: OnAwarenessViewClickListener ?= null
    private var model : AIAwarenessModel ?= null
    private var topicId: String? = ""

    /**
     * Each callback receives the model id. The view only calls these; storing the rating or
     * sending the chat is left to the listener.
     */
    interface OnAwarenessViewClickListener {
        fun onLike(awarenessId: Long)
        fun onDislike(awarenessId: Long)
        fun onChat(awarenessId: Long)
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_ai_awareness_item_view, this, true)
        tvTitle = findViewById(R.id.tv_awareness_title)
        tvContent = findViewById(R.id.tv_awareness_content)
        tvLike = findViewById(R.id.tv_like)
        tvDislike = findViewById(R.id.tv_dislike)
        tvChat = findViewById(R.id.tv_chat)

        tvLike.setOnClickListener {
            Tracker.onClick(it)
            // The comparison with false also skips the callback when no model is set, so the
            // model!! below cannot throw. The status still switches after a rated (complete) model
            // is tapped; only the listener is left out.
            if (model?.complete == false) {
                onClickListener?.onLike(model!!.id)
            }
            // Goes through updateStatus, so a second tap on the same button does not restyle.
            updateStatus(AIAwarenessStatus.INTERESTED)
        }
        tvDislike.setOnClickListener {
            Tracker.onClick(it)
            if (model?.complete == false) {
                onClickListener?.onDislike(model!!.id)
            }
            updateStatus(AIAwarenessStatus.NOT_INTERESTED)
        }
        tvChat.setOnClickListener {
            Tracker.onClick(it)
            // Chat changes no status and does not redraw, so the button label stays as it is until
            // setData runs again with an updated model.
            if (model?.sendToAda == false) {
                onClickListener?.onChat(model!!.id)
            }
        }
        tvTitle.clickWithTrigger {
            changeExpandStatus()
        }
        tvContent.clickWithTrigger {
            changeExpandStatus()
        }
    }

    /**
     * Holds a single listener; a new call replaces the old one and null stops all callbacks.
     */
    fun setOnclickListener(listener: OnAwarenessViewClickListener?) {
        onClickListener = listener
    }

    /**
     * Collapsing never reports an event; only the collapsed-to-expanded step does, with a null
     * awareness_ID if no model has been set yet.
     */
    private fun changeExpandStatus() {
        if (expandStatus) {
            tvContent.maxLines = 1
        } else {
            tvContent.maxLines = Integer.MAX_VALUE
            //埋点：展开卡片详情；
            val extension = JSONObject().apply {
                put("awareness_ID",model?.id)
                put("topic_ID",topicId)
            }
            VisitorEventUploadManager.reportSensorData("extendTopic",extension)
        }
        // Flipped after the branch, so the branch above reads the state from before the tap.
        expandStatus = !expandStatus
    }

    /**
     * setData must run before the buttons can reach the listener, because each click handler
     * checks the model first.
     */
    fun setData(topicId: String?, data: AIAwarenessModel) {
        this.model = data
        this.topicId = topicId
        this.currentStatus = data.status
        tvTitle.text = data.content
        tvContent.text = data.explain
        updateUI()
    }

    private fun updateStatus(newStatus: AIAwarenessStatus) {
        // Skips the redraw when a tap repeats the current status, for example liking an already
        // liked card.
        if (newStatus == currentStatus) return
        currentStatus = newStatus
        updateUI()
    }

    /**
     * Each branch sets visibility for all three buttons, so switching status never leaves a button
     * from the previous state showing.
     */
    private fun updateUI() {
        when (currentStatus) {
            AIAwarenessStatus.INTERESTED -> {
                tvLike.visibility = View.VISIBLE
                tvDislike.visibility = View.GONE
                tvChat.visibility = View.VISIBLE
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvLike.setBackgroundResource(R.drawable.shape_100_radius_violet02_back)
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.violet06))
                // The chat label and style come from the model's sendToAda as it was at the last
                // updateUI call.
                if (model?.sendToAda == true) {
                    tvChat.text = "已发送至 Ada"
                    tvChat.setTextColor(ContextCompat.getColor(context, R.color.text04))
                    tvChat.setBackgroundResource(R.drawable.shape_100_radius_border_grey03_grey02_back)
                }else {
                    tvChat.text = "与 Ada 聊聊"
                    tvChat.setTextColor(ContextCompat.getColor(context, R.color.text02))
                    tvChat.setBackgroundResource(R.drawable.shape_100_radius_border_grey03_back)
                }
            }

            AIAwarenessStatus.NOT_INTERESTED -> {
                tvLike.visibility = View.GONE
                tvDislike.visibility = View.VISIBLE
                tvChat.visibility = View.GONE
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text04))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.text04))
                tvDislike.setBackgroundResource(R.drawable.shape_100_radius_e5_backgroud)
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.text04))
            }

            else -> {
                // Covers UNRATED and any other status. Both rating buttons show in neutral grey
                // and chat stays hidden until the card is liked.
                tvLike.visibility = View.VISIBLE
                tvDislike.visibility = View.VISIBLE
                tvChat.visibility = View.GONE
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvLike.setBackgroundResource(R.drawable.shape_100_radius_border_grey03_back)
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvDislike.setBackgroundResource(R.drawable.shape_100_radius_border_grey03_back)
            }
        }
    }
}
