/*
 * Pairs an optional description with an optional promotion tag.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIAttributeValueData(val description: String?, val promotionTag: String?)
