/*
 * Groups collected message entries under a single date string.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AICollectionListItem(val date: String, val collectMessages: List<AICollectionListItemInfo>)
