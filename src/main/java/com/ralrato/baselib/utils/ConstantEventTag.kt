/*
 * Holds analytics event names as string constants, and every value is spelled exactly like its
 * identifier. Callers refer to the constant instead of repeating the literal, so one name can't
 * drift between call sites.
 */
package com.ralrato.baselib.utils

/**
 * 埋点事件名
 */
object ConstantEventTag {
    /**
     * These are const vals, so each value is inlined where it is used, and changing one means
     * recompiling its callers.
     */
    const val click_welcome_start = "click_welcome_start"
    const val exam_detail_click = "exam_detail_click"
    const val exam_history_share_click = "exam_history_share_click"
    const val exam_item_click = "exam_item_click"
    const val exam_item_more_click = "exam_item_more_click"
    const val exam_question_view_result_click = "exam_question_view_result_click"
    const val exam_result_share_result = "exam_result_share_result"
    const val plandetail_changecon_tap = "plandetail_changecon_tap"
    const val plandetail_changeplan_tap = "plandetail_changeplan_tap"
    const val plandetail_didappear = "plandetail_didappear"
    const val vis_concard_choose_tap = "vis_concard_choose_tap"
    const val vis_concard_info_tap = "vis_concard_info_tap"
    const val vis_getcons_tap = "vis_getcons_tap"
    const val vis_home_test_result_didappear = "vis_home_test_result_didappear"
    const val vis_home_test_showresult_tap = "vis_home_test_showresult_tap"
    const val vis_needRecommend_tap = "vis_needRecommend_tap"
    const val vis_questionlist_didappear = "vis_questionlist_didappear"
    const val vis_questionlist_result_didappear_page_consultantlist_show = "vis_questionlist_result_didappear_page_consultantlist_show"
}
