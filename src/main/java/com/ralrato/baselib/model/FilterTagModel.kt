/*
 * A filter tag that can nest child tags, forming an optional tree.
 */
package com.ralrato.baselib.model

data class FilterTagModel (
        val desc: String,
        val id: Int,
        val icon: String? = null,
        val children: List<FilterTagModel>? = null
)
