/*
 * Lists saved custom messages with their tags and passes copy, edit and delete taps to a
 * host-supplied OnItemClickListener, together with the row's layout position at tap time and the
 * item. Tapping the message text copies it, just as the copy icon does. A partial update with a
 * CustomMessageBody payload rewrites only the two text fields instead of doing a full bind.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomMessageAdapter : BaseQuickAdapter<CustomMessageBody, BaseViewHolder>(R.layout.adapter_custom_message) {
    interface OnItemClickListener {
        fun copyMsg(pos: Int, item: CustomMessageBody)
        fun deleteMsg(pos: Int, item: CustomMessageBody)
        fun editMsg(pos: Int, item: CustomMessageBody)
    }

    /**
     * This stays null until setListener is called, so taps before then reach only the analytics
     * tracking.
     */
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CustomMessageBody) {
        holder.setText(R.id.tv_msg, item.content)
        holder.setText(R.id.tv_tag, item.tag)

        holder.getView<TextView>(R.id.tv_msg).setOnClickListener {
            listener?.copyMsg(holder.layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        holder.getView<ImageView>(R.id.ic_copy).setOnClickListener {
            listener?.copyMsg(holder.layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        holder.getView<ImageView>(R.id.ic_edit).setOnClickListener {
            listener?.editMsg(holder.layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        holder.getView<ImageView>(R.id.ic_remove).setOnClickListener {
            listener?.deleteMsg(holder.layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The click lambdas capture the item from the last full bind. After a payload update they
     * still pass that earlier item, while the text shows the payload's.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it must be a CustomMessageBody or the cast
            // throws.
            val item: CustomMessageBody = payloads[0] as CustomMessageBody
            holder.setText(R.id.tv_msg, item.content)
            holder.setText(R.id.tv_tag, item.tag)
        }
    }
}
