/*
 * Holds one nullable string for each help page, service or consultation agreement, privacy policy
 * and risk notice that the existing comments name, in one mutable model with no logic of its own;
 * callers read or replace each entry and must handle null.
 */
package com.ralrato.baselib.model

/**
 * No parameter has a default, so every Kotlin call must pass all of them, null included; equals,
 * hashCode and copy compare and carry every field.
 */
data class HtmlConfigModel(
    var helpCenter: String?,//帮助中心
    var counselingTalking: String?,
    var counselingWork: String?,
    var dissatisfied: String?,
    var counselingWorks: String?,
    var chooseConsultant: String?,//选择咨询师
    var liveCall: String?,//视频直播连线
    var difference: String?,
    var renlatorCounseling: String?,
    /**
     * 专业性
     */
    var renlatorProfessional: String?,
    var childProtect: String?,//未成年人保护
    var cancellationContent: String?,
    var cancellationAgreement: String?,//注销协议
    var consultantUserAgreement: String?,//平台咨询师服务协议
    var informedConsent: String?,//知情同意书
    var visitorUserAgreement: String?,//平台来访用户服务协议
    var consultantPrivacyPolicy: String?,//平台咨询师用户隐私协议
    var riskDescription: String?,//平台重大风险隐患说明
    var serviceDescription: String?,
    var visitorPrivacyPolicy: String?,//平台来访用户隐私协议
    var visitorGoalsHelp: String?,//来访求助内容及目标表
    var visitorGoalsDescription: String?,
    var visitorMemosHelp: String?,
    var SDKPrivacyPolicy: String?,//三方SDK隐私政策
    var consultationProcessAdvice: String?,//咨询过程建议
    var serviceAgreement: String?,//服务协议
    var riskControl: String?,//风控
    var riskControlV2: String?,//风控
    var consultationSupervision: String?,//督导协议
    var consultationAuthorization: String?,//咨询授权
    var aiConsultantAgreement: String? //ai咨询师协议
)
