package com.ralrato.baselib.utils

/**
 * Source codes run from -1 (not from a match consult) to 7, then 9; 8 is unassigned.
 */
object FromMatchConsultType {
    /** 不是来自真人回答咨询 */
    const val FROM_MATCH_CONSULT_NO_ACTION_ = -1
    /** 真人回答 79 plan */
    const val FROM_MATCH_CONSULT_79_ = 0
    /** 真人回答 15 plan */
    const val FROM_MATCH_CONSULT_15_ = 1
    /** 真人回答 单次 */
    const val FROM_MATCH_CONSULT_SINGLE_ = 2
    /** 真人回答 切换 方案 */
    const val FROM_MATCH_CONSULT_CHANGE_CONSULT_ = 3
    /** 真人回答 购买之后切换 */
    const val FROM_MATCH_CONSULT_BUY_CHANGE_CONSULT_ = 4
    /** 真人回答 方案过期 推荐方案页 */
    const val FROM_MATCH_CONSULT_PLAN_EXPIRED_ = 5
    /** 真人回答 购买之后选择方案直接咨询 */
    const val FROM_MATCH_CONSULT_AFTER_BUY_CHOOSE_CONSULT_ = 6
    /** 真人回答 首页 我的真人精灵 方案 */
    const val FROM_MATCH_CONSULT_MY_CONSULT_INFO_ = 7
    /** 自动接单数量统计 */
    const val FROM_MATCH_CONSULT_ASSISTANT_RECOMMEND = 9

}
