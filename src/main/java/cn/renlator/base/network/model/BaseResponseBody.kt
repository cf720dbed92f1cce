package cn.renlator.base.network.model

typealias BaseResponseBody<T> = com.ralrato.baselib.model.BaseResponseBody<T>
