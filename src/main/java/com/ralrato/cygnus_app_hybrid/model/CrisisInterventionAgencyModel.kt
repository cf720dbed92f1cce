/*
 * One crisis intervention agency: its name, phone number and description, all non-null strings.
 */
package com.ralrato.cygnus_app_hybrid.model

data class CrisisInterventionAgencyModel(val name:String,val phone:String,val desc:String)
