/*
 * Lists the user's face-to-face video chat plans and enables the buy button only when a consult
 * plan is in use. On start it requests consult plans. When they arrive, that observer sets a flag
 * if any qualifies, then requests the video chat plans, so the flag is known before the plan list
 * renders. The plan observer rebuilds the list shared with the adapter, adds a placeholder row
 * when nothing qualifies and a trailing row at the end, then styles the buy button from the flag.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MyVideoChatAdapter
import com.ralrato.cygnus_app_hybrid.arch.VideoChatViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyVideoChatPlanActivity : BaseActivity<VideoChatViewModel, ViewBinding>() {
    lateinit var tvRightTitle: TextView
    lateinit var tvBuy: TextView
    lateinit var tvBottomTip: TextView
    lateinit var adapter: MyVideoChatAdapter
    /**
     * The same list instance is passed to the adapter, so the observer clears and refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    lateinit var data: MutableList<MyPlanModel>
    lateinit var rvData: RecyclerView
    /**
     * Written by the consult plan observer before it requests video chat plans, then read when
     * those plans arrive to choose the buy button's style.
     */
    var hasConsultPlan: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_my_video_chat_plan
    }

    override fun initView() {
        setTitleStr(R.string.my_face2face)

        tvBuy = findViewById(R.id.tv_buy)
        tvBottomTip = findViewById(R.id.tv_desc)

        tvRightTitle = findViewById(R.id.tv_right_icon)
        tvRightTitle.setText(R.string.history_line)
        tvRightTitle.visibility = View.VISIBLE

        data = mutableListOf()
        adapter = MyVideoChatAdapter(data)
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()

        // Base gap in pixels: if this returns 60, ordinary rows get 60 above them and the last row
        // gets 120 above and 300 below.
        val space = QMUIDisplayHelper.dp2px(this, 20)

        rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = space
                // The last item gets extra spacing above and below
                if (parent.getChildLayoutPosition(view) == adapter.itemCount - 1) {
                    // The last position is always the type 1 row that the plan observer appends,
                    // so this extra space sits below the real content.
                    outRect.bottom = space * 5
                    outRect.top = space * 2
                }
            }
        })

        mViewModel?.videoChatPlanData!!.observe(this) {
            data.clear()
            if (it.isNotEmpty()) {
                // Stays false both when no plan passes the status filter and when the result is
                // empty, and either case leads to a placeholder row.
                var hasValidPlan = false
                for (myPlanModel in it) {
                    // Every received plan is tagged type 0 before filtering, including plans that
                    // end up not being listed.
                    myPlanModel.itemType = 0
                    // Only plans with use status 1, 2 or 5 are listed
                    if (myPlanModel.useStatus == 1 || myPlanModel.useStatus == 2 || myPlanModel.useStatus == 5) {
                        data.add(myPlanModel)
                        hasValidPlan = true
                    }
                }
                // No plan passed the filter, so a type 3 row carrying the no-available-plan text
                // is shown instead.
                if (!hasValidPlan) {
                    val myPlanModel = MyPlanModel()
                    myPlanModel.itemType = 3
                    myPlanModel.productName = getString(R.string.no_avaiable_video_chat_plan)
                    data.add(myPlanModel)
                }
            } else {
                val myPlanModel = MyPlanModel()
                myPlanModel.itemType = 3
                myPlanModel.productName = getString(R.string.no_avaiable_video_chat_plan)
                data.add(myPlanModel)
            }
            // A type 1 row is appended after every rebuild, so the list holds at least two rows,
            // for example one placeholder plus this one.
            val myPlanModel = MyPlanModel()
            myPlanModel.itemType = 1
            data.add(myPlanModel)
            adapter.notifyDataSetChanged()

            // The active style comes with a click handler that opens the plan list screen, and
            // INVISIBLE hides the tip while keeping its layout space.
            if (hasConsultPlan) {
                tvBuy.setTextColor(ContextCompat.getColor(this, R.color.color171717))
                tvBuy.setBackgroundResource(R.drawable.selector_main_button_status)
                tvBuy.setOnClickListener { view ->
                    ARouter.getInstance().build("/main/VIDEOCHATPLANLISTACTIVITY").navigation()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                tvBottomTip.visibility = View.INVISIBLE
            } else {
                // This branch dims the button, sets no click listener and shows the tip.
                tvBuy.setTextColor(ContextCompat.getColor(this, R.color.colorAlpha171717))
                tvBuy.setBackgroundResource(R.drawable.shape_12_radius_b0_background)
                tvBottomTip.visibility = View.VISIBLE
            }
        }
        // Only use status 1 or 2 sets the flag here, whereas the plan list filter also accepts
        // status 5.
        mViewModel?.consultPlanData!!.observe(this) {
            if (it.isNotEmpty()) {
                for (myPlanModel in it) {
                    if (myPlanModel.useStatus == 1 || myPlanModel.useStatus == 2) {
                        hasConsultPlan = true
                        break
                    }
                }
            }
            // The plan fetch is issued only after the flag has been updated, which fixes the order
            // of the two requests.
            mViewModel?.getMyVideoChatPlan()
        }
        tvRightTitle.setOnClickListener { view ->
            ARouter.getInstance().build("/main/historyvideochatplanactivity").navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Starts the chain: consult plans first, then video chat plans from inside the consult
        // observer.
        mViewModel?.getMyConsultPlan()
    }
}
