package com.ralrato.baselib.model

/**
 * 来访者的知情同意与紧急联系人填写情况
 */
class InformedConsentAndContactModel
