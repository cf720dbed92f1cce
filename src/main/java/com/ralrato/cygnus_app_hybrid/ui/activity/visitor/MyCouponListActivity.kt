package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MyCouponAdapter
import com.ralrato.cygnus_app_hybrid.arch.InvoteCodeViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityMyCouponListBinding
import com.ralrato.cygnus_app_hybrid.model.CouponModel

/**
 * 我的优惠券 (/visitor/mycouponlistactivity). Opened from an order with "id" (the sku), "order_id" and
 * "data" (the coupon bound to the order), it lists the coupons that order can use and a tap hands
 * the chosen one back through "coupon_change"; from the person centre it lists all of them.
 */
class MyCouponListActivity : BaseActivity<InvoteCodeViewModel, ActivityMyCouponListBinding>() {

    private val mAdapter by lazy {
        object : MyCouponAdapter(arrayListOf()) {
            override fun UseCouponClick(v: View, couponModel: CouponModel) {
                if (TextUtils.isEmpty(skuId)) return
                LiveEventBus.get<Any>("coupon_change").post(couponModel)
                finish()
            }
        }
    }

    private val skuId by lazy { intent.getStringExtra("id") ?: "" }

    override fun getInflater(): (LayoutInflater) -> ActivityMyCouponListBinding =
        ActivityMyCouponListBinding::inflate

    override fun initView() {
        setTitleStr(R.string.my_coupons)
        mAdapter.chooseCouponId = intent.getStringExtra("data") ?: ""
        viewBinding.rvData.layoutManager = LinearLayoutManager(this)
        viewBinding.rvData.adapter = mAdapter
        mViewModel?.couponList?.observe(this) {
            val list = arrayListOf<CouponModel>()
            it.coupon0.forEach { c -> list.add(c.apply { itemType = MyCouponAdapter.COUPON_USE }) }
            it.coupon1.forEach { c -> list.add(c.apply { itemType = MyCouponAdapter.COUPON_EXPIRED }) }
            it.coupon2.forEach { c -> list.add(c.apply { itemType = MyCouponAdapter.COUPON_USED }) }
            mAdapter.setList(list)
        }
    }

    override fun initData() {
        if (TextUtils.isEmpty(skuId)) {
            mViewModel?.getCouponList()
        } else {
            mViewModel?.getCouponListByPlan(skuId, intent.getStringExtra("order_id") ?: "")
        }
    }
}
