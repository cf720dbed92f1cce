/*
 * Each constant's value spells exactly its own name.
 */
package com.ralrato.baselib.constant

/**
 * 上传文件的业务场景，作为 sceneEnum 参数传给服务端
 */
enum class RequestSceneEnum(val value: String) {
    VISITOR_UPLOAD_AVATAR("VISITOR_UPLOAD_AVATAR")
}
