/*
 * Keeps the base library's DefaultItemDecoration reachable under this package.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

typealias DefaultItemDecoration = com.ralrato.baselib.widget.DefaultItemDecoration
