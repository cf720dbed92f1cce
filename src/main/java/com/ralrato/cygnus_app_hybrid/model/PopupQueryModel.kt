/*
 * Pairs the lists of popup scenes and locations.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PopupQueryModel(
    val popUpScene : List<String>,
    val location: List<String>
)
