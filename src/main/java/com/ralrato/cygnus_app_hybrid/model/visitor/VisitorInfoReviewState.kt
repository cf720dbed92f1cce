/*
 * Review codes for visitor info; DEFAULT reuses code 1, so it reads the same as REVIEW_PASSED.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

enum class VisitorInfoReviewState(val value: Int) {
    IN_REVIEW(0),
    REVIEW_PASSED(1),
    REVIEW_FAILED(2),
    DEFAULT(1),
}
