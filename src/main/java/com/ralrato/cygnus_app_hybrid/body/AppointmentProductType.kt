/*
 * Enumerates two product kinds, with no data on each constant beyond its name.
 */
package com.ralrato.cygnus_app_hybrid.body

enum class AppointmentProductType {
    ADVISORY_CONSULTATION,
    TEXT_CONSULTATION
}
