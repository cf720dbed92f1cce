/*
 * Fills one list row for each crisis-intervention agency, copying the model's name, phone number
 * and description into the matching text views of the item layout.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.CrisisInterventionAgencyModel

class CrisisInterventionAgencyAdapter :
    BaseQuickAdapter<CrisisInterventionAgencyModel, BaseViewHolder>(R.layout.item_crisis_intervention_agency) {

    override fun convert(holder: BaseViewHolder, item: CrisisInterventionAgencyModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, item.phone)
        holder.setText(R.id.tv_desc, item.desc)
    }
}
