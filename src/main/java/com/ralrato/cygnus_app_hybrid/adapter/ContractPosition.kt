/*
 * Row positions within a grouped list, each carrying a fixed integer.
 */
package com.ralrato.cygnus_app_hybrid.adapter

enum class ContractPosition(val position: Int) {
    TOP(0),
    CENTER(1),
    BOTTOM(2),
    SINGLE(3)
}
