package com.ralrato.baselib.model

/**
 * 来访者的咨询目标与备忘
 */
data class VisitorGoalsOrNotesBean(
    var goals: GoalBean? = null,
    var memos: NoteBean? = null
)
