/*
 * Shows the informed-consent page: a web view loads the consent document, and a bar below it shows
 * either an agree button or the date consent was given. The view model's config LiveData picks
 * which of the two is visible. Tapping agree reports an analytics event, sets isPublic and asks
 * the view model to mark consent as accepted. When changeResult then emits with isPublic set, the
 * page shows the current date and closes itself, and if type is nonzero it also opens the
 * emergency contact route. The web manager is built in initView and released in onDestroy.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultConfigViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityInformedConsentBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class InformedConsentActivity :
    BaseActivity<ConsultConfigViewModel, ActivityInformedConsentBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityInformedConsentBinding =
        ActivityInformedConsentBinding::inflate

    /**
     * Lazy, so the container is read on first use in initView rather than at construction; only
     * the builder is kept, and build() is called in initView.
     */
    private val webManager by lazy {
        RenlatorWebManager.Builder(this).setWebViewContainer(viewBinding.webviewContainer)
    }

    private lateinit var tvAgree: TextView
    private lateinit var tvDate: TextView
    private lateinit var dateCon: ConstraintLayout

    // Set once the user taps "agree", so the next change result closes the page
    private var isPublic = false

    /**
     * Filled from the launching intent's "TYPE" extra by the injector; a nonzero value sends a
     * completed agreement on to the emergency contact screen.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    /**
     * Sent as source_page with the agree event; stays empty when the extra is absent.
     */
    @Autowired
    @JvmField
    var from: String = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setTitleStr(R.string.informed_consent)
        tvAgree = findViewById(R.id.tv_agree)
        tvDate = findViewById(R.id.tv_date)
        dateCon = findViewById(R.id.date_con)
        webManager.setLoadUrl(HtmlResourceConfig.informedConsent).build()
        mViewModel!!.config.observe(this) {
            if (it != null) {
                if (it.acceptInformedConsent) {
                    tvAgree.visibility = View.GONE
                    dateCon.visibility = View.VISIBLE
                    // When consent is accepted but no time is stored, the date bar is still shown
                    // but keeps whatever text it already had.
                    it.AcceptInformedConsentTime?.let { acceptInformedConsentTime ->
                        tvDate.text =
                            java.lang.String.format(
                                getString(R.string.deter_date_informed_consent),
                                DateUtil.timestampToString(
                                    acceptInformedConsentTime.toLong(),
                                    "yyyy年M月d日 HH:mm"
                                )
                            )
                    }

                } else {
                    dateCon.visibility = View.GONE
                    tvAgree.visibility = View.VISIBLE
                }
            }
        }
        mViewModel!!.changeResult.observe(this) {
            // Results that arrive without a tap on agree in this activity are ignored.
            if (isPublic) {
                tvAgree.visibility = View.GONE
                dateCon.visibility = View.VISIBLE
                // Uses the device's current time rather than a time returned with the result.
                tvDate.text =
                    java.lang.String.format(
                        getString(R.string.deter_date_informed_consent),
                        DateUtil.timestampToString(Date().time, "yyyy年M月d日 HH:mm")
                    )
                finish()
                if (type != 0) {
                    ARouter.getInstance().build("/visitor/emergencycontactactivity")
                        .withString("from", "知情同意书").navigation()
                }
            }


        }
        // Default state until the config request answers; a null config leaves it this way.
        tvAgree.visibility = View.VISIBLE

        mViewModel?.getInformedConsentConfig()
        tvAgree.setOnClickListener {
            val extendInfo = JSONObject()
            try {
                extendInfo.put("source_page", from)
                VisitorEventUploadManager.reportSensorData(
                    "agreeCounselingConsent",
                    extendInfo
                )
            } catch (e: JSONException) {
                // A JSON error only skips the event; the consent change below is still sent.
                e.printStackTrace()
            }

            // Set before the request so the changeResult observer recognises the reply; it is
            // never reset, so any later result also closes the page.
            isPublic = true
            mViewModel?.changeInformedConsentConfig(true)
        }
    }


    override fun onDestroy() {
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }
}
