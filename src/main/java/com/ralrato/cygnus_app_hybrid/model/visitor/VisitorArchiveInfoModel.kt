/*
 * Describes a visitor archive header; name and avatar read the nested info objects and fall back
 * to an empty string on null, so callers should prefer them over the deprecated nickname.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

/**
 *功能描述: 访客电子档案 头部描述
 */
data class VisitorArchiveInfoModel(
    @Deprecated("准备下线 @dev_owner", replaceWith = ReplaceWith("visitorNicknameInfo.nickname"),)
    var nickname: String,
    val visitorNicknameInfo: VisitorNicknameInfo,
    var sex: Int?,
    var birth: Long?,//出生年月
    val visitorAvatarInfo: VisitorAvatarInfo
) {
    companion object {
        /**
         * One shared instance with mutable var fields, so changing them affects every user of
         * default.
         */
        val default = VisitorArchiveInfoModel("", VisitorNicknameInfo.default, null, null, VisitorAvatarInfo.default)
    }

    //便捷方法，解开空安全
    val name: String
        get() = visitorNicknameInfo.nickname ?: ""

    //便捷方法，解开空安全
    val avatar: String
        get() = visitorAvatarInfo.avatar ?: ""
}
