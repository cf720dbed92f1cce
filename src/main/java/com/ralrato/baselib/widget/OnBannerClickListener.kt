package com.ralrato.baselib.widget

import com.ralrato.baselib.adapter.IBannerModel

interface OnBannerClickListener {
    fun onBannerClick(position: Int, model: IBannerModel)
}
