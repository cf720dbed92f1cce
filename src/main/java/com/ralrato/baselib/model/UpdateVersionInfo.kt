package com.ralrato.baselib.model

import java.io.Serializable

/**
 * description:版本升级模型
 */
data class UpdateVersionInfo(
    var version: String = "",
    var allowLowestVersion: String = "",
    var description: String,
    var downloadUrl: String,
    var md5: String,
    var forceUpdate: Int
) : Serializable
