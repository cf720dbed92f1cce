/*
 * Immutable pair of a pass flag and a filtered content string.
 */
package com.ralrato.baselib.model

data class SensitiveCheckResponse(val isPass: Boolean, val filteredContent: String)
