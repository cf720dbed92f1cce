/*
 * Registers a title layout for type 1 and a risk-tag layout for type 2 over RiskReportTagModel
 * items.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.RiskReportTagModel
import com.ralrato.cygnus_app_hybrid.R

class RiskReportIntroAdapter constructor() : BaseMultiItemQuickAdapter<RiskReportTagModel, BaseViewHolder>() {


    init {
        addItemType(ITEM_TYPE_TITLE, R.layout.adapter_risk_report_title)
        addItemType(ITEM_TYPE_RISK_TAG, R.layout.adapter_risk_report_tag)
    }

    /**
     * Binds no data, so each row shows its layout exactly as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: RiskReportTagModel) {

    }

    companion object {
        val ITEM_TYPE_TITLE = 0x01
        val ITEM_TYPE_RISK_TAG = 0x02
    }
}
