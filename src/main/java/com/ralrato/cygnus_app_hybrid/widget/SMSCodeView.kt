/*
 * Shows an SMS code as six boxes fed by one EditText with copy and paste disabled. Each text
 * change redraws every box through fillText, and once the input length equals the box count the
 * listener receives the code. The box right after the last typed character shows a blinking bar,
 * driven by a Handler that re-runs fillText every 550 ms. Detaching from the window drops any
 * pending blink messages.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.AppUtil
import com.ralrato.baselib.utils.disableCopyAndPaste
import com.ralrato.cygnus_app_hybrid.R

class SMSCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), TextWatcher {

    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var tv4: TextView
    private lateinit var etInput: EditText

    private lateinit var tv5: TextView
    private lateinit var tv6: TextView
    private var listener: OnSmsCompleteListener? = null
    /**
     * Blink phase of the cursor bar, flipped on each fillText pass that reaches the empty box at
     * the cursor.
     */
    private var change = false

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fillText()
        }
    }

    interface OnSmsCompleteListener {
        fun onComplete(sms: String)
    }

    /**
     * The order of this list sets which character each box shows, with index 0 showing the first.
     */
    private val tvList = mutableListOf<TextView>()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_sms_code_view, this, false))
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
        etInput.addTextChangedListener(this)
        //禁用粘贴功能
        disableCopyAndPaste(etInput)
        // Draws the initial state, which also starts the cursor blinking in the first box.
        fillText()
    }

    fun setListener(li: OnSmsCompleteListener) {
        this.listener = li
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = etInput.text.toString()
        fillText()
        // Fires on every edit that leaves exactly six characters, after the boxes have been
        // redrawn.
        if (text.length == tvList.size) {
            listener?.onComplete(text)
        }
    }

    private fun fillText() {
        val text = etInput.text.toString()
        tvList.forEachIndexed { index, view ->
            if (text.length < index) {
                // Boxes past the cursor position stay empty with the plain background.
                view.text = ""
                //未输入的背景
                view.setBackgroundResource(R.drawable.shape_8_radius_white_background)
            } else {
                // With text abc, box 3 gets null here and becomes the cursor box, while boxes 4
                // and 5 take the branch above.
                val c = text.getOrNull(index)?.toString()
                if (c.isNullOrBlank()) {
                    // Removing the pending message first keeps a single blink timer queued, so
                    // repeated redraws do not speed up the blinking.
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 500 + 50L)
                    change = !change
                    view.setTextColor(ContextCompat.getColor(context, R.color.blue))
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                }
                // A typed character is shown as it is, and the cursor box alternates between a bar
                // and empty on each tick.
                view.text = c ?: if (change) "|" else ""
                //输入的背景
                view.setBackgroundResource(R.drawable.shape_8_radius_white_background_yellow_border)
            }
        }
    }

    fun requestInput() {
        etInput.requestFocus()
        AppUtil.showKeyboard(context, etInput)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fillText()
    }

    override fun onDetachedFromWindow() {
        // Stops the blink loop so no redraw is queued after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
