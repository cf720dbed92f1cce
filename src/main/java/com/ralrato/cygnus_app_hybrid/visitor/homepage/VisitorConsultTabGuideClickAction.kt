/*
 * Handles a click on the consult guide card. With no router in the model, it reports a view event
 * and shows the owner's guide sheet. Otherwise it navigates to the model's router through an
 * IRouteNavigation found by ServiceLoader.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.text.TextUtils
import android.view.View

import com.ralrato.baselib.route.IRouteNavigation
import com.ralrato.cygnus_app_hybrid.model.ManualStartConsultGuideModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import java.util.ServiceLoader

import org.json.JSONObject

class VisitorConsultTabGuideClickAction(
    private val model: ManualStartConsultGuideModel,
    private val owner: VisitorConsultTabFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // TextUtils.isEmpty treats both a null and an empty router as absent.
        if (TextUtils.isEmpty(model.router)) {
            // While the sheet is already added, repeated clicks do nothing and report no event.
            if (owner.fragment.isAdded) {
                return
            }

            VisitorEventUploadManager.reportSensorData("viewCounselingGuide",
                JSONObject().apply {
                    put("source_page", "咨询入口卡片")
                }
            )

            owner.fragment.show(owner.childFragmentManager, "")
        } else {
            // first() throws if no IRouteNavigation implementation is found through this class
            // loader.
            ServiceLoader.load(
                IRouteNavigation::class.java,
                owner.javaClass.classLoader
            ).first().navigation(model.router)
        }
    }
}
