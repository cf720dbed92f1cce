package com.ralrato.baselib.model

/**
 * 数据返回基础实体类
 *
 * @property code Int 状态码
 * @property message String 返回的消息
 * @property data T 返回的数据体
 */
// Covariant, so a BaseResponseBody<X> also serves where BaseResponseBody<X?> is expected.
data class BaseResponseBody<out T>(
    var code: Int = 0,
    var message: String = "",
    var data: @UnsafeVariance T? = null
)
