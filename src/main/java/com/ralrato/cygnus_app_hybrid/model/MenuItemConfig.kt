/*
 * An immutable name-and-link pair describing one menu item.
 */
package com.ralrato.cygnus_app_hybrid.model

data class MenuItemConfig(
    val name: String,
    val link: String
)
