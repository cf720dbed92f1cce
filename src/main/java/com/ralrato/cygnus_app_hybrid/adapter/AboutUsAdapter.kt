/*
 * Binds each AboutUsInfoModel to a row showing its name and value, and makes the whole row open
 * the web view route with that item's name as the title extra and its herf as the data extra.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.AboutUsInfoModel
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AboutUsAdapter : BaseQuickAdapter<AboutUsInfoModel, BaseViewHolder>(R.layout.adapter_about_us_item) {
    override fun convert(holder: BaseViewHolder, item: AboutUsInfoModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_value, item.value)
        // The listener is set again on every bind, so a recycled row navigates with the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            ARouter.getInstance()
                .build("/main/webviewactivity")
                .withString("title", item.name)
                .withString("data", item.herf)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
