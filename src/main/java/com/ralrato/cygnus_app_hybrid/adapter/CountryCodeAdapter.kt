/*
 * Shows a country-code picker list that mixes section titles and country rows. Country rows are
 * styled as grouped cards. For each country row, the adapter checks the item types just before and
 * after it, treating the list edges like titles, to choose the rounded corners and whether a
 * divider shows.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hbb20.CCPCountry
import com.ralrato.cygnus_app_hybrid.R

class CountryCodeAdapter : BaseMultiItemQuickAdapter<CountryCodeAdapter.CountryModel, BaseViewHolder>(null) {
    /**
     * Holds either a title String or a CCPCountry in data. convert casts according to itemType, so
     * a mismatched pair throws ClassCastException.
     */
    class CountryModel : MultiItemEntity {
        override var itemType: Int = 0
        var data: Any? = null
    }

    companion object {
        /**
         * Titles are 1 and countries 2, so the neighbour checks treat anything at or below 1 as a
         * group boundary, including the -1 edge marker.
         */
        val ITEM_TYPE_TITLE = 1
        val ITEM_TYPE_COUNTRY = 2
    }

    init {
        addItemType(ITEM_TYPE_TITLE, R.layout.adapter_country_title)
        addItemType(ITEM_TYPE_COUNTRY, R.layout.adapter_country_code)

    }

    override fun convert(holder: BaseViewHolder, item: CountryModel) {
        if (item.itemType == ITEM_TYPE_TITLE) {
            val title = item.data as String
            holder.setText(R.id.tv_title, title)
        } else if (item.itemType == ITEM_TYPE_COUNTRY) {
            val ccp = item.data as CCPCountry
            holder.setText(R.id.tv_country_name, ccp.name)
            holder.setText(R.id.tv_country_code, "+${ccp.phoneCode.toString()}")
            holder.setVisible(R.id.divider, false)
            // Subtracts the header rows so that the position indexes into the data list.
            val position = holder.layoutPosition - headerLayoutCount
            // Rounded corners depend on whether the neighbours are countries or titles
            if (getPrevItemType(position) <= ITEM_TYPE_TITLE &&
                getNextItemType(position) <= ITEM_TYPE_TITLE
            ) {
                // Example: for [title, A, B, title, C], A gets the top-rounded shape with a
                // divider, B gets the bottom-rounded shape, and C, alone in its group, gets the
                // fully rounded card.
                holder.setVisible(R.id.divider, false)
                holder.setBackgroundResource(
                    R.id.constrain,
                    R.drawable.shape_12_radius_white_background
                )
            } else if (getPrevItemType(position) <= ITEM_TYPE_TITLE) {
                holder.setVisible(R.id.divider, true)
                holder.setBackgroundResource(
                    R.id.constrain,
                    R.drawable.shape_top_12_radius_white_back
                )
            } else if (getNextItemType(position) <= ITEM_TYPE_TITLE) {
                holder.setVisible(R.id.divider, false)
                holder.setBackgroundResource(
                    R.id.constrain,
                    R.drawable.shape_bottom_12_radius_white_back
                )
            } else {
                holder.setVisible(R.id.divider, true)
                holder.setBackgroundColor(
                    R.id.constrain,
                    ContextCompat.getColor(context, R.color.white)
                )
            }

        }
    }

    /**
     * Returns -1 for the first item, which the boundary checks handle like a title.
     */
    fun getPrevItemType(pos: Int): Int {
        if (pos == 0) {
            return -1
        }
        return data[pos - 1].itemType
    }

    /**
     * Returns -1 past the last item, so the final country row closes its group.
     */
    fun getNextItemType(pos: Int): Int {
        return if (pos + 1 >= data.size) {
            -1
        } else data[pos + 1].itemType
    }
}
