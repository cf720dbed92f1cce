/*
 * Lists the visitor's expired and used coupons from InvoteCodeViewModel's coupon list, with the
 * expired ones first.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.adapter.MyCouponAdapter
import com.ralrato.cygnus_app_hybrid.arch.InvoteCodeViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorCouponRecordBinding
import com.ralrato.cygnus_app_hybrid.model.CouponModel

/**
 * 优惠券记录 (/visitor/mycouponrecordlistactivity): the expired and the used coupons.
 */
class MyCouponRecordActivity : BaseActivity<InvoteCodeViewModel, ActivityVisitorCouponRecordBinding>() {

    /**
     * Created eagerly with an empty UseCouponClick, so tapping a record chooses nothing.
     */
    private val mAdapter = object : MyCouponAdapter(arrayListOf()) {
        override fun UseCouponClick(v: View, couponModel: CouponModel) {}
    }

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorCouponRecordBinding =
        ActivityVisitorCouponRecordBinding::inflate

    override fun initView() {
        setTitleStr("优惠券记录")
        viewBinding.rvData.layoutManager = LinearLayoutManager(this)
        viewBinding.rvData.adapter = mAdapter
        mViewModel?.couponList?.observe(this) {
            // coupon0 is skipped; every coupon1 item is tagged COUPON_EXPIRED and every coupon2
            // item COUPON_USED before the combined list replaces the adapter's data.
            val list = arrayListOf<CouponModel>()
            it.coupon1.forEach { c -> list.add(c.apply { itemType = MyCouponAdapter.COUPON_EXPIRED }) }
            it.coupon2.forEach { c -> list.add(c.apply { itemType = MyCouponAdapter.COUPON_USED }) }
            mAdapter.setList(list)
        }
    }

    override fun initData() {
        // Fetches the full coupon list rather than the per-plan one, and the observer picks which
        // groups to show.
        mViewModel?.getCouponList()
    }
}
