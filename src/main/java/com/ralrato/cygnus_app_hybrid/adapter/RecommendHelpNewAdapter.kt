/*
 * Shows help articles in a staggered grid, with the first article in a large full-width card and
 * every later one in a smaller card. getItemViewType and onBindViewHolder both key on position 0,
 * so the holder created for that slot is a FullViewHolder and the casts in onBindViewHolder match.
 * Both holder types fill title, subtitle and image from a HelpNewsModel and send taps to
 * clickItem. clickItem reports an analytics event and then opens the article's url in a web view
 * route through ARouter.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.renlator.base.tools.util.appendRenlatorUserInfo

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.HelpNewsModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONObject

class RecommendHelpNewAdapter(val context: Context, var items: List<HelpNewsModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_FULL = 0
    private val VIEW_TYPE_HALF = 1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position 0 maps to the full type and every other position to the half type; for example, a
     * list of 5 gives one large card and 4 small ones.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0){
            VIEW_TYPE_FULL
        }else {
            VIEW_TYPE_HALF
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FULL){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_recommend_help_news_large, parent, false)
            FullViewHolder(view)
        }else if (viewType == VIEW_TYPE_HALF){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_recommend_help_news, parent, false)
            HalfViewHolder(view)
        }else {
            // Only reached for view types other than 0 and 1, which getItemViewType never returns.
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // This checks the position, not the holder type, so the casts hold only while this rule
        // matches the one in getItemViewType.
        if (position == 0){
            (holder as FullViewHolder).refreshData(context, data)
        }else {
            (holder as HalfViewHolder).refreshData(context, data)
        }
    }

    inner class FullViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Each view is looked up on its first use in refreshData and then cached for the life of
         * this holder.
         */
        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvContent by lazy { itemView.findViewById<TextView>(R.id.tv_content) }
        private val ivLogo by lazy { itemView.findViewById<ImageView>(R.id.iv_logo) }
        private val itemLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_title) }
        fun refreshData(context: Context, model: HelpNewsModel){
            // the first item spans all columns of the staggered grid
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            GlideUtil.loadImage(context, model.image?:"", ivLogo)
            tvTitle.text = model.title
            tvContent.text = model.subTitle
            // Taps are taken on the item_title layout, and the listener is replaced on every bind,
            // so a recycled holder opens the model it currently shows.
            itemLayout.setOnClickListener {
                clickItem(model)
            }
        }
    }

    inner class HalfViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvContent by lazy { itemView.findViewById<TextView>(R.id.tv_content) }
        private val ivLogo by lazy { itemView.findViewById<ImageView>(R.id.iv_logo) }
        private val itemLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_title) }
        fun refreshData(context: Context, model: HelpNewsModel){
            GlideUtil.loadImage(context, model.image?:"", ivLogo)
            tvTitle.text = model.title
            tvContent.text = model.subTitle

            itemLayout.setOnClickListener {
                clickItem(model)
            }
        }
    }

    /**
     * Runs on each tap: first sends the clickHelpCenterArticleAtHP event with the title under the
     * article key, then navigates.
     */
    fun clickItem(model: HelpNewsModel){
        val data = JSONObject().apply {  put("article", model.title) }
        VisitorEventUploadManager.reportSensorData("clickHelpCenterArticleAtHP", data)
        // The url, passed through appendRenlatorUserInfo, goes to the web view route as the data
        // string extra; a null url skips that call and passes null.
        ARouter.getInstance()
            .build("/common/RenlatorCommonWebView")
            .withString("data",model.url?.appendRenlatorUserInfo())
            .navigation()
    }
}
