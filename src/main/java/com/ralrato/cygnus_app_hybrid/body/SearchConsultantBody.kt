/*
 * Search filters in which every field is nullable and defaults to null when not passed.
 */
package com.ralrato.cygnus_app_hybrid.body

data class SearchConsultantBody(
    var name:String? = null,
    var tagIdList:List<Int>? = null,
    var sex:Int? = null
)
