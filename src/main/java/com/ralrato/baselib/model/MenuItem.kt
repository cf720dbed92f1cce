/*
 * Holds one menu row's data; only icon, title and color lack defaults.
 */
package com.ralrato.baselib.model

data class MenuItem(var icon: Int, var title: Int,var color:Int, var redDotVisbile:Int = 0,var rightTitle:String = "",var backgroundVisibile:Int = 0)
