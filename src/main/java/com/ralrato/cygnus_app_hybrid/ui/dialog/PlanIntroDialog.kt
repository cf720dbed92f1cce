/*
 * A bottom sheet that embeds a web page in its frame container and closes on an outside tap or on
 * its close view. The web manager is configured lazily with that container and a URL from
 * VisitorConstant, then built every time the dialog starts.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

class PlanIntroDialog(context: ComponentActivity): BaseBottomDialog(context) {

    companion object{
        val TAG = PlanIntroDialog::class.simpleName
    }
    private val frameLayout: FrameLayout? by lazy { findViewById(R.id.frame_layout) }
    private val tvCancel: View? by lazy { findViewById(R.id.iftv_close) }

    /**
     * Created once, on first access in onStart, so the frame container must already be found by
     * then; the !! throws if the lookup returned null.
     */
    private val webManager by lazy {
        RenlatorWebManager.Builder(context).setWebViewContainer(frameLayout!!)
            .setLoadUrl(VisitorConstant.PLAN_LIST_DETAILV2())
    }
    override fun initView(view: View) {

        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        webManager.build()
    }
    override fun layoutId()=R.layout.bottom_sheet_plan_intro
}
