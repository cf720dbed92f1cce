/*
 * Wraps one page of records with its paging totals and position.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AICollectionListModel(

    val records: List<AICollectionListItem>,

    val total: Long,

    val size: Long,

    val current: Int,

    val pages: Int

)
