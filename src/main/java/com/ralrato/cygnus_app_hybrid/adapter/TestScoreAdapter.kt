/*
 * Binds one score row: the score value and the name it belongs to.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.TestScoreModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * 测试结果
 */
class TestScoreAdapter :
    BaseQuickAdapter<TestScoreModel, BaseViewHolder>(R.layout.adapter_test_score) {

    override fun convert(holder: BaseViewHolder, item: TestScoreModel) {

        holder.setText(R.id.tv_score, item.score)
        holder.setText(R.id.tv_score_title, item.name)
    }
}
