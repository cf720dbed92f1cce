/*
 * Holds three mutable Int values: icon, title and description.
 */
package com.ralrato.baselib.model

data class ConsultProcessSugModel(var icon: Int, var title: Int, var desc: Int)
