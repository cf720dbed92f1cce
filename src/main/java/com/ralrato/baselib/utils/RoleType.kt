package com.ralrato.baselib.utils

import cn.renlator.base.tools.cache.LoginInfoCache

/**
 * 用户角色；type 为登录返回的 defaultRole 取值，用户 id 以角色 type 开头（如 "visitor..."）
 */
enum class RoleType(@get:JvmName("type") val type: String, val desc: String) {
    Visitor("visitor", "来访者"),
    Consultant("consultant", "咨询师"),
    Assistant("assistant", "助理"),
    Uknow("", "");

    // Callers use both .type and getType(), so the property gets another JVM name.
    fun getType(): String = type

    companion object {

        /**
         * Role type of a user id, "" when the id carries no known role prefix.
         */
        @JvmStatic
        fun getRoleType(userId: String?): String = fromUserId(userId).type

        /**
         * Display name of the role of a user id, e.g. "咨询师".
         */
        @JvmStatic
        fun getStringType(userId: String?): String = fromUserId(userId).desc

        @JvmStatic
        fun thisIsVisitor(): Boolean = LoginInfoCache.getRole() == Visitor.type

        @JvmStatic
        fun thisIsConsult(): Boolean = LoginInfoCache.getRole() == Consultant.type

        private fun fromUserId(userId: String?): RoleType =
            values().firstOrNull { it != Uknow && userId?.startsWith(it.type) == true } ?: Uknow
    }
}
