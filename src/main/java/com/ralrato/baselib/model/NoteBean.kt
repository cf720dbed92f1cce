/*
 * Immutable note record holding an id, text content and read flag.
 */
package com.ralrato.baselib.model

data class NoteBean(val id: Int, val content: String,val isRead: Boolean)
