/*
 * Holds the text of a refund notice, which may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class RefundNoticeModel(val content: String?)
