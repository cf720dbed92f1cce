/*
 * Lists the five schedule actions that RenlatorScheduleBiz.action can hold.
 */
package com.renlator.timkit.bean

enum class RenlatorScheduleAction {
    ACCEPT_SCHEDULE,
    START_VIDEO,
    REJECT_SCHEDULE,
    START_TEXT_SCHEDULE,
    END_TEXT_SCHEDULE
}
