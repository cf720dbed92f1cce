/*
 * Translates legacy bottom-navigation item ids into the current tab indexes.
 * visibleIndexFromLegacy falls back to HOME for any unknown id. redDotIndexFromLegacy instead
 * returns null for unknown ids and also accepts 0 as HOME.
 */
package com.ralrato.cygnus_app_hybrid.visitor

/**
 * 来访主页底部 Tab
 */
object VisitorHomeTabs {
    /** 首页 */
    const val HOME = 0

    /** 咨询 */
    const val CONSULT = 1

    /** 预约 */
    const val SCHEDULE = 2

    /** 我的 */
    const val MINE = 3

    /** 原 BottomNavigationView item id：Ada=1,咨询=2,日程=3,我的=4 */
    private const val LEGACY_AI = 1
    private const val LEGACY_CONSULT = 2
    private const val LEGACY_SCHEDULE = 3
    private const val LEGACY_MINE = 4

    fun visibleIndexFromLegacy(index: Int): Int = when (index) {
        LEGACY_AI -> HOME
        LEGACY_CONSULT -> CONSULT
        LEGACY_SCHEDULE -> SCHEDULE
        LEGACY_MINE -> MINE
        else -> HOME
    }

    /**
     * For example, 1 gives HOME from visibleIndexFromLegacy but null here, and 5 gives null.
     * Callers must handle a null result.
     */
    fun redDotIndexFromLegacy(index: Int): Int? = when (index) {
        0 -> HOME
        LEGACY_CONSULT -> CONSULT
        LEGACY_SCHEDULE -> SCHEDULE
        LEGACY_MINE -> MINE
        else -> null
    }
}
