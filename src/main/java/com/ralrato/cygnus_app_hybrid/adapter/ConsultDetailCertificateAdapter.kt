/*
 * Binds certificate rows in a list: each item pairs a certificate name with an optional
 * certificate number shown under a prefixed label.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R

class ConsultDetailCertificateAdapter: BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.rv_consult_detail_certificate_item) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
        holder.setText(R.id.tv_certificate_name, item.first)
        // A null or empty number hides the number view entirely, so no bare label is shown.
        if (item.second.isNullOrEmpty()) {
            holder.setGone(R.id.tv_certificate_no, true)
        } else {
            holder.setVisible(R.id.tv_certificate_no, true)
            holder.setText(R.id.tv_certificate_no, "证书编号 ${item.second}")
        }
    }

}
