/*
 * A six-box SMS code input. A hidden EditText takes the typed text, and fillText copies its
 * characters into six TextViews, one character per box. The next empty box shows a blinking "|"
 * cursor. When the text length reaches six, the listener's onComplete gets the code. A main-looper
 * Handler runs a 60-second countdown on the resend label and also sends the 550 ms messages that
 * redraw the boxes to make the cursor blink. Its pending messages are cleared when the view is
 * detached.
 */
package com.ralrato.baselib.widget.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.AppUtil
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.disableCopyAndPaste

/**
 * 验证码输入控件
 */
class SMSCodeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr), TextWatcher {

    /**
     * The order of this list decides which box shows which character. Its size, six, is the length
     * that counts as a complete code.
     */
    private val tvList: MutableList<TextView> = mutableListOf()
    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var tv4: TextView
    private lateinit var tv5: TextView
    private lateinit var tv6: TextView
    private lateinit var etInput: EditText
    private lateinit var clSmsCode: ConstraintLayout
    private lateinit var tvWarnInfo: TextView
    private lateinit var tvFuncInfo: TextView

    private var listener: OnSmsCompleteListener? = null


    init {
        val myView =
            LayoutInflater.from(context).inflate(R.layout.widget_sms_code_view, this, false)
        addView(myView)

        tv1 = findViewById(R.id.tv1)
        tv2 = findViewById(R.id.tv2)
        tv3 = findViewById(R.id.tv3)
        tv4 = findViewById(R.id.tv4)
        tv5 = findViewById(R.id.tv5)
        tv6 = findViewById(R.id.tv6)

        tvList.add(tv1)
        tvList.add(tv2)
        tvList.add(tv3)
        tvList.add(tv4)
        tvList.add(tv5)
        tvList.add(tv6)

        etInput = findViewById(R.id.et_input)
        clSmsCode = findViewById(R.id.cl_sms_code)
        tvWarnInfo = findViewById(R.id.tv_warn_info)
        tvFuncInfo = findViewById(R.id.tv_verify_code)

        etInput.addTextChangedListener(this)
        etInput.disableCopyAndPaste()

        // initData has to run before fillText, because fillText uses the lateinit
        // mCountDownHandler as soon as it reaches an empty box.
        initData()
        initEvent()
        fillText()
    }

    companion object {
        private const val VERIFY_CODE_TIME = 60
        private const val HANDLER_COUNT_DOWN = 0
        private const val HANDLER_RESET = 1
    }

    private lateinit var mCountDownHandler: Handler
    /**
     * The start of the countdown. It is set when the view is built, so the countdown begins at
     * once, and resetTime moves it to the current time.
     */
    var time: Long = System.currentTimeMillis()
    private var change: Boolean = false

    private fun initData() {
        mCountDownHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // Elapsed seconds come from the clock on every tick, so late messages do not add
                // up to drift. After 60 seconds the label switches to the re-get text, becomes
                // clickable and stops ticking.
                if (msg.what === HANDLER_COUNT_DOWN) {
                    if ((System.currentTimeMillis() - time) / 1000 >= VERIFY_CODE_TIME) {
                        tvFuncInfo.setText(R.string.widget_sms_code_reget_verify_code)
                        tvFuncInfo.isEnabled = true
                        tvFuncInfo.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.theme_txt_color
                            )
                        )
                        mCountDownHandler.removeMessages(HANDLER_COUNT_DOWN)
                    } else {
                        // For example, 12.5 s after time the integer division gives 12, so the
                        // label shows 48.
                        tvFuncInfo.setText("${(VERIFY_CODE_TIME - (System.currentTimeMillis() - time) / 1000).toString()} 秒后重新获取")
                        tvFuncInfo.isEnabled = false
                        tvFuncInfo.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color90
                            )
                        )
                        // Schedules the next tick, so the message re-sends itself once a second
                        // until the 60 seconds have passed.
                        mCountDownHandler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000)
                    }
                } else if (msg.what === HANDLER_RESET) {
                    // Each reset message redraws the boxes, which flips the cursor and schedules
                    // the next reset.
                    fillText()
                }
            }
        }
        mCountDownHandler.sendEmptyMessage(HANDLER_COUNT_DOWN)
    }

    private fun initEvent() {
        tvFuncInfo.clickWithTrigger {
            listener?.onGetSmsCodeClick()
        }
    }

    fun setListener(li: OnSmsCompleteListener) {
        this.listener = li
    }

    override fun afterTextChanged(s: Editable?) {
        val value = etInput.text.toString()
        fillText()
        // onComplete fires on every text change that leaves exactly six characters, not only the
        // first time.
        if (value.length == tvList.size) {
            listener?.onComplete(value)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Boxes past the text length are blank. The box at index == length is the cursor box. For
     * "12": boxes 0 and 1 show the digits, box 2 blinks, and boxes 3 to 5 stay blank. With six
     * characters there is no cursor box, so no reset is scheduled and the blinking stops.
     */
    private fun fillText() {
        val value = etInput.text.toString()
        for ((index, v) in tvList.withIndex()) {
            if (value.length < index) {
                v.text = ""
                v.setBackgroundResource(R.drawable.shape_8_radius_white_background)
            } else {
                val t = value.getOrNull(index)?.toString()
                if (t.isNullOrBlank()) {
                    // Removing the pending reset before sending a new one keeps only one blink
                    // message queued. This message makes fillText run again every 550 ms while a
                    // cursor box exists.
                    mCountDownHandler.removeMessages(HANDLER_RESET)
                    mCountDownHandler.sendEmptyMessageDelayed(HANDLER_RESET, 550)
                    //blink cursor
                    change = !change;
                    v.setTextColor(ContextCompat.getColor(context, R.color.theme01))
                } else {
                    v.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                }
                // t is null only in the cursor box, which shows "|" on every other pass as change
                // flips.
                v.text = t ?: if (change) "|" else ""
                v.setBackgroundResource(R.drawable.shape_8_radius_sms_code_border)
            }
        }
    }

    fun requestInput() {
        etInput.requestFocus()
        AppUtil.showKeyboard(context, etInput)
    }

    /**
     * Only the warning and resend labels are shown or hidden here. The EditText is left unchanged.
     */
    fun setEnableInput(enable: Boolean) {
        if(!enable) {
            tvWarnInfo.visibility = View.GONE
            tvFuncInfo.visibility = View.GONE
        } else {
            tvWarnInfo.visibility = View.VISIBLE
            tvFuncInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts the 60-second window from now and sends a tick at once, so the label updates right
     * away.
     */
    fun resetTime() {
        time = System.currentTimeMillis()
        mCountDownHandler.sendEmptyMessage(HANDLER_COUNT_DOWN)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending countdown and blink messages, so neither loop keeps running after the
        // view leaves the window.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }


    interface OnSmsCompleteListener {
        fun onGetSmsCodeClick()
        fun onComplete(sms: String)
    }
}
