/*
 * Serializable privacy settings for a consultant and visitor pair: public flag and when it was
 * set, informed-consent acceptance, and consulting start time.
 */
package com.ralrato.baselib.model

import java.io.Serializable

data class PrivacyConfigModel(
    var isPublic:Boolean? = null,
    var setPublicTime:String? = null,
    var setPublicTimestamp:Long? = null,
    var consultantId:String?=null,
    var visitorId:String?=null,
    var acceptInformedConsent:Boolean = false,
    var AcceptInformedConsentTime:Long?=null,
    var startConsultingTime:Long?=null
):Serializable
