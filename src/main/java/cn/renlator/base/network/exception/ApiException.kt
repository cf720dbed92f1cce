package cn.renlator.base.network.exception

/**
 * 接口返回的业务错误：服务端的 code 与 message
 */
class ApiException(private val code: Int, val responseMessage: String?) : Exception(responseMessage) {

    fun getCode(): Int {
        return code
    }
}
