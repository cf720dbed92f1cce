/*
 * Shows a customer-service screen with a title and reason text set from route extras and a QR
 * image loaded from a fixed URL. Tapping the save label requests storage permissions and, once all
 * are granted, renders the image view to a bitmap and saves it. The lateinit views and
 * RxPermissions are assigned at the start of initView, so nothing may touch them before it runs.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.Manifest
import android.widget.ImageView
import android.widget.TextView
import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.ViewUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.tell.utils.ImageUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class CustomServiceActivity : BaseActivity<BaseViewModel, ViewBinding>() {
    // Plain fields filled by the route injector; no accessors, so no clash with Activity.getTitle()
    @JvmField
    var title: String? = null
    @JvmField
    var reason: String? = null
    override fun getLayoutId() = R.layout.activity_custom_service
    override fun initView() {
        tvReason = findViewById(R.id.tv_reason)
        tvSavePic = findViewById(R.id.tv_save_pic)
        ivCode = findViewById(R.id.iv_code)
        // A null title leaves the base activity's title as it was.
        title?.let {
            setTitleStr(it)
        }
        reason?.let {
            tvReason.text = it
        }
        rxPermissions = RxPermissions(this@CustomServiceActivity)
        GlideUtil.loadImage(
            this@CustomServiceActivity,
            "https://qrcode.example/service-qrcode.png",
            ivCode
        )
        tvSavePic.setOnClickListener {
            // Each tap makes a fresh request; if any permission is denied, the emitted value is
            // false and nothing is saved.
            rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    // Captures what the image view currently draws, so a tap before the image
                    // loads saves that state.
                    val loadBitmapFromView =
                        ViewUtils.loadBitmapFromView(ivCode)
                    ImageUtil.saveBitmap(this@CustomServiceActivity, loadBitmapFromView)
                }
            }
        }
    }

    lateinit var tvReason: TextView
    lateinit var tvSavePic: TextView
    lateinit var rxPermissions: RxPermissions
    lateinit var ivCode: ImageView
}
