/*
 * Avatar review states with integer codes; DEFAULT shares REVIEW_PASSED's code 1.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

enum class VisitorAvatarState(val value: Int) {
    //处理中
    IN_REVIEW(0),
    //审批通过
    REVIEW_PASSED(1),
    //审批不通过
    REVIEW_FAILED(2),
    DEFAULT(1)
}
