/*
 * Links an order ID to a plan situation stored as a plain string.
 */
package com.ralrato.cygnus_app_hybrid.model

data class  PlanSituationModel(val orderId:Long,
                               val planSituationEnum:String
)
