/*
 * Callback contract for taps on consultant info, assistant info and appointments.
 */
package com.ralrato.cygnus_app_hybrid.adapter

interface ConsultInfoClickEvent {
    fun onConsultantInfoClick()
    fun onAssistantInfoClick()
    fun onAppointmentClick()
}
