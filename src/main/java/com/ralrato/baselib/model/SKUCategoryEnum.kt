/*
 * String constants naming SKU categories; each value is the same as its constant name.
 */
package com.ralrato.baselib.model

/**
 * sku 类型
 */
object SKUCategoryEnum {
    val STANDARD_CONSULTING_PLAN = "STANDARD_CONSULTING_PLAN"//普通方案
    val TEXT_CONSULTING_PLAN = "TEXT_CONSULTING_PLAN"
    val ADVISORY_CONSULTING_PLAN = "ADVISORY_CONSULTING_PLAN"//轻问诊方案
}
