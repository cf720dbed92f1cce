package com.ralrato.cygnus_app_hybrid.model.visitor

import com.ralrato.baselib.model.VisitorAssetSummaryUIModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * Always yields two rows in fixed order, remaining count then total. Null counts pass through as
 * count unchanged.
 */
fun VisitorAssetSummaryModel.convertList(): List<VisitorAssetSummaryUIModel> {
    val list: ArrayList<VisitorAssetSummaryUIModel> = ArrayList()
    list.add(
        VisitorAssetSummaryUIModel(
            name = "剩余咨询次数",
            count = this.availableNumber,
            dest = "剩余可使用的视频咨询或文字咨询次数，包括已预约但还未进行的咨询",
            background = R.drawable.shape_8_radius_white_background,
        )
    )
    list.add(
        VisitorAssetSummaryUIModel(
            name = "总咨询次数",
            count = this.totalConsultingNumber,
            dest = "在阁楼已进行的视频咨询或文字咨询次数总和",
            background = R.drawable.shape_8_radius_white_background,
        )
    )

    return list
}
