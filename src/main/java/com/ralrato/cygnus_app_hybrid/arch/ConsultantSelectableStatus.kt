/*
 * Enumerates three selection states: selectable, unselectable and already selected.
 */
package com.ralrato.cygnus_app_hybrid.arch

enum class ConsultantSelectableStatus {
    SELECTABLE, UNSELECTABLE, SELECTED
}
