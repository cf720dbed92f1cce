/*
 * Stateless singleton click handler that opens the visitor test-record screen through ARouter with
 * a fixed title string, then reports the click to Sensors Data.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object TestRecordRouteClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/main/visitortestrecordactivity")
            .withString("title", "我的测评记录")
            .navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
