/*
 * Copies the id, match_consult and sourcePage extras from the activity's launching Intent into the
 * matching fields of ConsultantDetailActivity. When the Intent has no extras, or a key is missing,
 * each field keeps its current value, so the defaults "", "-1" and "" remain. It also fetches
 * SerializationService from ARouter into its own field.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultantDetailActivity$$ARouter$$Autowired`: ISyringe {

        private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)

        // Throws ClassCastException if the target is not a ConsultantDetailActivity.
        val substitute =  target as ConsultantDetailActivity

        substitute.apply {

            consultantId = (if(null == intent.extras) consultantId else intent.extras!!.getString("id", consultantId))

            fromMatchConsultType = (if(null == intent.extras) fromMatchConsultType else intent.extras!!.getString("match_consult", fromMatchConsultType))

            sourcePageName = (if(null == intent.extras) sourcePageName else intent.extras!!.getString("sourcePage", sourcePageName))

        }

    }
}
