/*
 * A first-launch screen that shows a privacy dialog, blocks the start button until the user
 * accepts it, and pans a window slowly across a large asset image. initView styles the clickable
 * tip text, creates and shows the dialog, opens a region decoder on the asset and calls initAnim.
 * The animator runs only between onResume and onPause, and each update decodes a fresh region into
 * one reused bitmap and shows it in the ImageView. onDestroy cancels the animator before it
 * recycles the decoder.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.ui.dialog.PrivacyDialog
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.tell.utils.ext.finishActivity

class FirstUseActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    val TAG = "FirstUseActivity"
    /**
     * Set only by the dialog buttons, and read by the start button to choose between going to
     * login and showing the dialog again.
     */
    var agree = false
    lateinit var tvTip:TextView
    var privacyDialog:PrivacyDialog?=null
    lateinit var tvStartUse:TextView
    lateinit var iv_head_count: ImageView
    lateinit var bitmapRegionDecoder: BitmapRegionDecoder
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null
    var tranX: ValueAnimator? = null
    var bitmap: Bitmap? = null
    /**
     * Records a start tap made before agreement, so accepting the dialog then goes straight to
     * login.
     */
    var clickStartUse = false
    /**
     * The window is 700 wide, with a height that keeps the screen's aspect ratio. For example, a
     * 1080x2160 screen gives showHeight 1400, animEnd 1550, scrollHeight 350 and scale 0.5.
     * scrollHeight must stay positive: at zero the Int modulo below throws.
     */
    fun initAnim() {
        val widthScreen = QMUIDisplayHelper.getScreenWidth(this)// 屏幕宽
        val heightScreen = QMUIDisplayHelper.getScreenHeight(this)// 屏幕高
        val showWidth = 700// 模块宽
        val showHeight = (heightScreen * showWidth.toFloat() / widthScreen).toInt()// 模块高

        val animEnd = 2250 - showWidth// 左右滑
        val scrollHeight = 1750 - showHeight// 上下滚
        val scale = scrollHeight / showWidth.toFloat()// 纵向滚动与横向滑动的比例
        bitmap = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.ARGB_8888)

        val option = BitmapFactory.Options()
        // With inBitmap set, decodeRegion writes each region into this one bitmap instead of
        // allocating a new one, so the region must match showWidth x showHeight.
        option.inBitmap = bitmap
        option.inPreferredConfig = bitmap!!.config

        handlerThread = HandlerThread("bitmap_region")

        // Drives only the horizontal offset from 0 to animEnd, taking 60 s each way and reversing
        // forever. The vertical offset is derived from it.
        tranX = ObjectAnimator.ofInt(0, animEnd).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 60000
            interpolator = LinearInterpolator()

        }

        var nowTime: Long = System.currentTimeMillis()

        handlerThread!!.start()
        handler = Handler(handlerThread!!.looper)
        handler!!.post(object :Runnable{
            override fun run() {
               tranX!!.addUpdateListener{
                   val offset = it.animatedValue
                    val x = it.animatedValue as Int
                    // Skips a decode unless at least 60 ms have passed since the last one, even
                    // though the animator updates more often.
                    if (System.currentTimeMillis()-nowTime>=60) {
                        nowTime = System.currentTimeMillis()
                        // Makes the vertical offset bounce between 0 and scrollHeight. With scale
                        // 0.5 and x=1000, y is 500, y1 is 1 and y2 is 150. Because y1 is odd, y2
                        // becomes 200 and the rect is (1000,200,1700,1600).
                        var y = (x * scale).toInt()
                        var y1 = y / scrollHeight
                        var y2 = y % scrollHeight
                        if (y1 % 2 != 0) {
                            // 奇数次
                            y2 = scrollHeight - y2
                        }
                        val rect = Rect(x, y2, showWidth + x, showHeight + y2)
                        bitmapRegionDecoder.decodeRegion(rect, option)
                        runOnUiThread(object :Runnable{
                            override fun run() {
                                // The same bitmap object is set again so the view redraws it with
                                // the newly decoded pixels.
                                iv_head_count.setImageBitmap(bitmap)
                            }

                        })
                    }
                }
            }
        })


    }

    override fun onStop() {
        privacyDialog?.dismiss()
        super.onStop()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_first_use
    }

    override fun enableRouteInject(): Boolean {
       return false
    }

    override fun initView() {
        tvTip = findViewById(R.id.tv_tip)
        iv_head_count = findViewById(R.id.iv_head_count)
        val tip = SpannableString(getString(R.string.emergency_tip))
        val span1 = StyleSpan(Typeface.BOLD)
        val span2 = object: com.ralrato.baselib.widget.CustomClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/visitor/crisisinterventionagencyactivity").navigation()
            }
        }
        val span3 = StyleSpan(Typeface.BOLD)
        val span4 = object : com.ralrato.baselib.widget.CustomClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/webview/webviewactivity").withString("title", "").withString("data", "https://cdn.example/html/service_description.html").navigation()
            }
        }
        // The span ranges are hard-coded character indices into emergency_tip, so they must change
        // whenever that string's text or translation does. Each range gets both bold and a click
        // target.
        tip.setSpan(span1,10,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tip.setSpan(span4,10,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tip.setSpan(span3,38,44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tip.setSpan(span2,38,44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTip.setText(tip)
        // Hides the highlight that appears on a tapped span. LinkMovementMethod is needed before
        // the clickable spans can receive taps.
        tvTip.highlightColor =resources.getColor(android.R.color.transparent)
        tvTip.movementMethod = LinkMovementMethod.getInstance()
        privacyDialog = object : PrivacyDialog(this){
            override fun onPositive() {
                dismiss()
                agree = true
                RenlatorApplication.application!!.afterPrivacyAgree()
                if(clickStartUse){
                    EventUploadManager.sendEvent(ConstantEventTag.click_welcome_start)
                    ARouter.getInstance().build("/visitor/loginactivity").navigation()
                }
            }

            override fun onNegitive() {
                dismiss()
                agree = false
            }
        }
        privacyDialog?.show()
        tvStartUse= findViewById(R.id.tv_start_use)
        tvStartUse.setOnClickListener {
            if(agree){
                EventUploadManager.sendEvent(ConstantEventTag.click_welcome_start)
                ARouter.getInstance().build("/visitor/loginactivity").navigation()
            }else {
                clickStartUse = true
                privacyDialog?.show()
            }
        }

        val inputStream = assets.open("ic_head_count.png")
        // use closes the asset stream once the decoder is built. The non-null assertion throws if
        // the decoder cannot be created.
        bitmapRegionDecoder = inputStream.use { BitmapRegionDecoder.newInstance(it,false)!! }
        initAnim()
        finishActivity("/visitor/splashactivity")
    }

    override fun onResume() {
        super.onResume()
        tranX?.start()
    }

    override fun onPause() {
        super.onPause()
        tranX?.pause()
    }

    override fun onDestroy() {
        // The animator is cancelled first so no further update can call the decoder after it is
        // recycled. The isInitialized check covers an initView that never reached the decoder.
        tranX?.cancel()
        handlerThread?.quitSafely()
        if (::bitmapRegionDecoder.isInitialized) {
            bitmapRegionDecoder.recycle()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
        AppUtil.killApp()
    }




}
