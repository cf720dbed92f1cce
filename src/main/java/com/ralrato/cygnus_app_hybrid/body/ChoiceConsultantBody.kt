/*
 * Mutable consultant id and name, both non-null and reassignable.
 */
package com.ralrato.cygnus_app_hybrid.body

data class ChoiceConsultantBody(
    var consultantId: String,
    var consultantName: String
)
