/*
 * Authorization status string and its records, plus a nullable flag for the current consultant.
 */
package com.ralrato.cygnus_app_hybrid.model

data class ContentAuthorizationSetting(
    val authorizationStatus: String,

    //当前咨询师是否授权
    val currentConsultantIsAuthorization: Boolean?,
    val records: List<ContentAuthorizationRecordItem>
)
