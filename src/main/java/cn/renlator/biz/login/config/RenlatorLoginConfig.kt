/*
 * Login country dialing codes, and the ones, currently Singapore, whose SMS API is treated as
 * invalid.
 */
package cn.renlator.biz.login.config

/**
 * 系统配置，登录模块相关
 */
object RenlatorLoginConfig {
    /**
     * 短信API无效的国家代码
     */
    val SMS_INVALID_COUNTRY_CODE = listOf(CountryCode.SINGAPORE.code)


    /**
     * 定义支持的国家代码
     */
    enum class CountryCode(val code: String) {
        CHINA("86"),
        SINGAPORE("65")
    }
}
