// Stand-in for the Aliyun phone-number sign-in SDK (not served): the sign-in page settings, only kept (no page is shown).
package com.mobile.auth.gatewayauth

import android.widget.ImageView

/**
 * Each setter in this stub only stores its value by name, and create copies that map, so nothing
 * is styled, unlike the Aliyun SDK, where this config sets how its sign-in page looks.
 */
class AuthUIConfig private constructor(val values: Map<String, Any>) {
    class Builder {
        private val values = LinkedHashMap<String, Any>()

        private fun put(key: String, value: Any): Builder {
            values[key] = value
            return this
        }

        fun setAppPrivacyColor(first: Int, second: Int) = put("appPrivacyColor", first to second)
        fun setAppPrivacyOne(first: String, second: String) = put("appPrivacyOne", first to second)
        fun setAuthPageActIn(first: String, second: String) = put("authPageActIn", first to second)
        fun setAuthPageActOut(first: String, second: String) = put("authPageActOut", first to second)
        fun setCheckboxHidden(value: Boolean) = put("checkboxHidden", value)
        fun setCheckedImgPath(value: String) = put("checkedImgPath", value)
        fun setLightColor(value: Boolean) = put("lightColor", value)
        fun setLogBtnBackgroundPath(value: String) = put("logBtnBackgroundPath", value)
        fun setLogBtnHeight(value: Int) = put("logBtnHeight", value)
        fun setLogBtnOffsetY(value: Int) = put("logBtnOffsetY", value)
        fun setLogBtnText(value: String) = put("logBtnText", value)
        fun setLogBtnTextColor(value: Int) = put("logBtnTextColor", value)
        fun setLogBtnToastHidden(value: Boolean) = put("logBtnToastHidden", value)
        fun setLogBtnWidth(value: Int) = put("logBtnWidth", value)
        fun setLogoHeight(value: Int) = put("logoHeight", value)
        fun setLogoHidden(value: Boolean) = put("logoHidden", value)
        fun setLogoImgPath(value: String) = put("logoImgPath", value)
        fun setLogoOffsetY(value: Int) = put("logoOffsetY", value)
        fun setLogoScaleType(value: ImageView.ScaleType) = put("logoScaleType", value)
        fun setLogoWidth(value: Int) = put("logoWidth", value)
        fun setNavHidden(value: Boolean) = put("navHidden", value)
        fun setNumFieldOffsetY(value: Int) = put("numFieldOffsetY", value)
        fun setNumberColor(value: Int) = put("numberColor", value)
        fun setNumberSizeDp(value: Int) = put("numberSizeDp", value)
        fun setPrivacyAlertAlignment(value: Int) = put("privacyAlertAlignment", value)
        fun setPrivacyAlertBackgroundColor(value: Int) = put("privacyAlertBackgroundColor", value)
        fun setPrivacyAlertBtnBackgroundImgPath(value: String) = put("privacyAlertBtnBackgroundImgPath", value)
        fun setPrivacyAlertBtnHeigth(value: Int) = put("privacyAlertBtnHeigth", value)
        fun setPrivacyAlertBtnTextColor(value: Int) = put("privacyAlertBtnTextColor", value)
        fun setPrivacyAlertBtnTextSize(value: Int) = put("privacyAlertBtnTextSize", value)
        fun setPrivacyAlertBtnWidth(value: Int) = put("privacyAlertBtnWidth", value)
        fun setPrivacyAlertContentAlignment(value: Int) = put("privacyAlertContentAlignment", value)
        fun setPrivacyAlertContentBaseColor(value: Int) = put("privacyAlertContentBaseColor", value)
        fun setPrivacyAlertContentColor(value: Int) = put("privacyAlertContentColor", value)
        fun setPrivacyAlertContentTextSize(value: Int) = put("privacyAlertContentTextSize", value)
        fun setPrivacyAlertContentVerticalMargin(value: Int) = put("privacyAlertContentVerticalMargin", value)
        fun setPrivacyAlertCornerRadiusArray(value: IntArray) = put("privacyAlertCornerRadiusArray", value)
        fun setPrivacyAlertEntryAnimation(value: String) = put("privacyAlertEntryAnimation", value)
        fun setPrivacyAlertExitAnimation(value: String) = put("privacyAlertExitAnimation", value)
        fun setPrivacyAlertHeight(value: Int) = put("privacyAlertHeight", value)
        fun setPrivacyAlertIsNeedAutoLogin(value: Boolean) = put("privacyAlertIsNeedAutoLogin", value)
        fun setPrivacyAlertIsNeedShow(value: Boolean) = put("privacyAlertIsNeedShow", value)
        fun setPrivacyAlertMaskAlpha(value: Float) = put("privacyAlertMaskAlpha", value)
        fun setPrivacyAlertTitleColor(value: Int) = put("privacyAlertTitleColor", value)
        fun setPrivacyAlertTitleTextSize(value: Int) = put("privacyAlertTitleTextSize", value)
        fun setPrivacyAlertWidth(value: Int) = put("privacyAlertWidth", value)
        fun setPrivacyBefore(value: String) = put("privacyBefore", value)
        fun setPrivacyOffsetY(value: Int) = put("privacyOffsetY", value)
        fun setPrivacyState(value: Boolean) = put("privacyState", value)
        fun setScreenOrientation(value: Int) = put("screenOrientation", value)
        fun setSloganHidden(value: Boolean) = put("sloganHidden", value)
        fun setSwitchAccHidden(value: Boolean) = put("switchAccHidden", value)
        fun setSwitchAccText(value: String) = put("switchAccText", value)
        fun setSwitchAccTextColor(value: Int) = put("switchAccTextColor", value)
        fun setSwitchAccTextSizeDp(value: Int) = put("switchAccTextSizeDp", value)
        fun setSwitchOffsetY_B(value: Int) = put("switchOffsetY_B", value)
        fun setUncheckedImgPath(value: String) = put("uncheckedImgPath", value)
        fun setWebNavColor(value: Int) = put("webNavColor", value)
        fun setWebNavTextColor(value: Int) = put("webNavTextColor", value)
        fun setWebNavTextSizeDp(value: Int) = put("webNavTextSizeDp", value)
        fun setWebViewStatusBarColor(value: Int) = put("webViewStatusBarColor", value)

        fun create() = AuthUIConfig(LinkedHashMap(values))
    }
}
