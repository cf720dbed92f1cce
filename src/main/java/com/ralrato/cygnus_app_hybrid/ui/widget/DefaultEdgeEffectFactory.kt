/*
 * Keeps the base library's DefaultEdgeEffectFactory reachable under this package.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

typealias DefaultEdgeEffectFactory = com.ralrato.baselib.widget.DefaultEdgeEffectFactory
