/*
 * Shows a test result in one of two layouts, chosen by whether resultDetail has text. The full
 * layout puts the summary, detail and tips in normal_group. The short layout hides that group and
 * shows only the summary in tv_simple_desc_2.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.TestResultModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * 测试结果
 */
class TestResultAdapter :
    BaseQuickAdapter<TestResultModel, BaseViewHolder>(R.layout.adapter_test_result) {

    override fun convert(holder: BaseViewHolder, item: TestResultModel) {

        val groupView = holder.getView<Group>(R.id.normal_group)

        // TextUtils.isEmpty is true for both null and "". A detail of only spaces still counts as
        // present.
        if (!TextUtils.isEmpty(item.resultDetail)) {
            holder.setText(R.id.tv_simple_desc, item.resultResume)
            holder.setText(R.id.tv_desc, item.resultDetail)
            holder.setText(R.id.tv_tips_detail, item.resultTips)
            groupView.visibility = View.VISIBLE
            // Each branch sets the visibility of both the group and tv_simple_desc_2, because
            // recycled holders keep whatever the last bind left.
            holder.setGone(R.id.tv_simple_desc_2, true)
        } else {
            groupView.visibility = View.GONE
            holder.setVisible(R.id.tv_simple_desc_2, true)
            holder.setText(R.id.tv_simple_desc_2, item.resultResume)
        }
    }
}
