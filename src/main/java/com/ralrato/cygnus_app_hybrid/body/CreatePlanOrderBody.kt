/*
 * Mutable device and SKU holder; as a plain class, it compares by identity, not by value.
 */
package com.ralrato.cygnus_app_hybrid.body

class CreatePlanOrderBody(
    var device: String,
    var skuId: String
)
