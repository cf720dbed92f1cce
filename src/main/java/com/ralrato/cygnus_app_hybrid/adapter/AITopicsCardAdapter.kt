/*
 * Renders a mixed list of time-header rows and topic cards, picking the layout for each item from
 * its itemType among the two registered types. Header rows show a time and hide their top divider
 * when they are first in the list. Topic cards show the content title, a rebuilt column of
 * AIAwarenessView children and up to two colored tags. Like, dislike and chat taps from every
 * child go to the single OnViewClickListener given to setOnclickListener; taps made before it is
 * set are dropped by the null-safe calls.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.renlator.calendar.widget.tools.getDp

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicsListItem
import com.ralrato.cygnus_app_hybrid.widget.AIAwarenessView

class AITopicsCardAdapter :
    BaseMultiItemQuickAdapter<AITopicsListItem, BaseViewHolder>(null) {

    /**
     * Shared by every awareness child in every card; null until setOnclickListener is called.
     */
    private var onClickListener: OnViewClickListener? = null

    companion object {
        val ITEM_TYPE_TIME = 1
        val ITEM_TYPE_TOPICS = 2
    }

    /**
     * convert binds only these two ids; an item with any other itemType falls into its empty else
     * branch.
     */
    init {
        addItemType(ITEM_TYPE_TIME, R.layout.adapter_ai_topics_time_header)
        addItemType(ITEM_TYPE_TOPICS, R.layout.adapter_ai_topics_content)
    }

    override fun convert(holder: BaseViewHolder, item: AITopicsListItem) {
        when (item.itemType) {
            ITEM_TYPE_TIME -> {
                // Only the header at position 0 hides its top divider, so the list does not open
                // with a line. Both branches set the value because a recycled holder keeps its
                // previous visibility.
                if (holder.adapterPosition == 0) {
                    holder.setGone(R.id.view_top_divider, true)
                } else {
                    holder.setGone(R.id.view_top_divider, false)
                }
                holder.setText(R.id.tv_topics_time, item.time)
            }

            ITEM_TYPE_TOPICS -> {
                updateTopicsUI(holder, item)
            }

            else -> {}
        }
    }

    private fun updateTopicsUI(holder: BaseViewHolder, item: AITopicsListItem) {
        holder.setText(R.id.tv_topics_title, item.content)

        val llAwareness = holder.getView<LinearLayout>(R.id.ll_awareness)
        // Holders are recycled, so old awareness views are cleared before one is added per entry;
        // without this, children from an earlier item would pile up. A null awareness list leaves
        // the container empty.
        llAwareness.removeAllViews()
        item.awareness?.forEach {
            val view = AIAwarenessView(context)
            view.setData(item.id, it)
            view.setOnclickListener(object : AIAwarenessView.OnAwarenessViewClickListener {
                override fun onLike(id: Long) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // the item if it has moved since binding.
                    onClickListener?.onLike(id, holder.bindingAdapterPosition)
                }

                override fun onDislike(id: Long) {
                    onClickListener?.onDislike(id, holder.bindingAdapterPosition)
                }

                override fun onChat(id: Long) {
                    onClickListener?.onChat(id)
                }
            })
            llAwareness.addView(view)
        }

        // 主标签
        val tvMainTag = holder.getView<TextView>(R.id.tv_main_tag)
        if (item.mainTag.isNullOrEmpty()) {
            tvMainTag.visibility = View.GONE
        } else {
            tvMainTag.visibility = View.VISIBLE
            tvMainTag.text = item.mainTag
            
            // 创建圆角背景
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 4f.getDp()
            
            // 设置背景色
            if (item.mainTagColor.isNullOrEmpty() || !isValidColor(item.mainTagColor)) {
                drawable.setColor(Color.parseColor("#84003D"))
            } else {
                drawable.setColor(Color.parseColor(item.mainTagColor))
            }
            
            tvMainTag.background = drawable
        }

        // 副标签
        val tvSubTag = holder.getView<TextView>(R.id.tv_sub_tag)
        // The sub tag follows the same rules as the main tag but uses its own fallback color.
        if (item.subTag.isNullOrEmpty()) {
            tvSubTag.visibility = View.GONE
        } else {
            tvSubTag.visibility = View.VISIBLE
            tvSubTag.text = item.subTag
            
            // 创建圆角背景
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 4f.getDp()
            
            // 设置背景色
            if (item.subTagColor.isNullOrEmpty() || !isValidColor(item.subTagColor)) {
                // 使用默认颜色
                drawable.setColor(Color.parseColor("#E4E4E4"))
            } else {
                drawable.setColor(Color.parseColor(item.subTagColor))
            }
            
            tvSubTag.background = drawable
        }
    }
    
    /**
     * 验证颜色字符串是否有效
     */
    private fun isValidColor(colorStr: String): Boolean {
        // Returns true only if Color.parseColor accepts the string; its IllegalArgumentException
        // becomes false. The caller then parses the same string a second time to set the color.
        return try {
            Color.parseColor(colorStr)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun setOnclickListener(listener: OnViewClickListener) {
        onClickListener = listener
    }

    /**
     * Like and dislike report the holder's current adapter position along with the id; chat
     * reports only the id.
     */
    interface OnViewClickListener {
        fun onLike(id: Long, position: Int)
        fun onDislike(id: Long, position: Int)
        fun onChat(id: Long)
    }
}
