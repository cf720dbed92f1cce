/*
 * Wraps an EditText from an inflated layout together with a clear icon, an error line and a
 * container whose custom state shows normal, focused or error styling. Every edit passes through
 * one watcher. onTextChanged cuts text longer than MAX_LENGTH and sets the shorter text back.
 * afterTextChanged then reports the text, leaves the error state if the content changed, toggles
 * the clear icon and reports whether the field is non-empty. setErrorState is the only way into
 * the error state, and while it lasts, focus changes no longer restyle the container.
 */
package com.ralrato.baselib.widget.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.StatefulRelativeLayout

class TipEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context,attrs,defStyleAttr){
    /**
     * Holds the text seen by the previous afterTextChanged. Only a difference from it clears the
     * error state, so setting the same text again keeps an error shown.
     */
    private var lastContent=""

    /**
     * False only between setErrorState and the next resetNormalState.
     */
    private var normalState = true

    private var enableStatus:((enable:Boolean)->Unit)?=null

    private var resultListener:((result:String)->Unit)?=null

    /**
     * Inflated without attaching so its children can be set up first; it is added as the only
     * child at the end of init.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.tip_edit_text,this,false) as ConstraintLayout
    @JvmField
    val editText: EditText = rootView.findViewById(R.id.et_input)
    private val tvError: TextView = rootView.findViewById(R.id.tv_error)
    private val editContainer: StatefulRelativeLayout = rootView.findViewById(R.id.edit_container)
    private val iftClear: IconFontTextView = rootView.findViewById(R.id.ift_clear)


    init {
        editText.setBackgroundResource(android.R.color.transparent)
        // Clearing goes through setText, so the watcher then hides this icon and reports an empty
        // field as disabled.
        iftClear.setOnClickListener {
            editText.setText("")
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0.toString()
                val length = getLength(text)
                // With MAX_LENGTH 10, pasting 12 characters gives split index 10, so the first 10
                // characters are kept.
                if(length > MAX_LENGTH){
                    val index = getSplitIndex(text, MAX_LENGTH)
                    val str = text.substring(0,index)
                    // This setText re-enters the watcher with the trimmed text, and the listeners
                    // are notified from there. The cursor is then moved to the end of the trimmed
                    // text.
                    editText.setText(str)
                    editText.setSelection(editText.length())
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // A trimmed setText already reported the new buffer; skip the replaced one.
                if (p0 !== editText.text) return
                resultListener?.invoke(p0.toString())
                if(lastContent!=p0.toString()){
                    resetNormalState()
                }
                lastContent=p0.toString()
                // Runs on every change whatever the focus, so a non-empty field shows the clear
                // icon even when it is unfocused.
                checkClearStatus(true)
                if(lastContent.isNotEmpty()){
                    enableStatus?.invoke(true)
                }else{
                    enableStatus?.invoke(false)
                }
            }

        })
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if(normalState){
                if(hasFocus){
                    editContainer.setCustomState(StatefulRelativeLayout.CustomStateType.Focused)
                    checkClearStatus(true)
                }else{
                    editContainer.setCustomState(StatefulRelativeLayout.CustomStateType.Normal)
                    checkClearStatus(false)
                }
            }
        }

        if(attrs!=null){
            val typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.TipEditText
            )
            val hint = typeArray.getString(R.styleable.TipEditText_hint)
            val textColor = typeArray.getColor(
                R.styleable.TipEditText_textColor,
                ContextCompat.getColor(context, R.color.text01)
            )
            val textColorHint = typeArray.getColor(
                R.styleable.TipEditText_textColorHint,
                ContextCompat.getColor(context, R.color.text04)
            )
            // getDimension returns pixels, hence the PX unit at setTextSize. The default is 14sp
            // converted to pixels.
            val textSize = typeArray.getDimension(R.styleable.TipEditText_textSize,
                QMUIDisplayHelper.sp2px(context,14).toFloat()
            )
            val background = typeArray.getDrawable(R.styleable.TipEditText_editTextBackground)
            typeArray.recycle()
            editText.hint = hint
            editText.setTextColor(textColor)
            editText.setHintTextColor(textColorHint)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
            if(background!=null){
                editContainer.background = background
            }
        }
        addView(rootView)
        resetNormalState()
    }

    /**
     * The watcher reads this at each change, so setMaxLength only limits later edits; text that is
     * already longer is cut only when it next changes.
     */
    var MAX_LENGTH = 10

    fun getLength(str: String): Int {
        return str.length
    }

    /**
     * Returns min(str.length, maxLength) counted in chars. With maxLength 10, "abc" gives 3 and a
     * 15-char string gives 10; a maxLength of 0 or below gives 0.
     */
    fun getSplitIndex(str: String, maxLength: Int): Int {  //获取切断的下标
        var cnt = 0
        var ix = 0
        for (n in str.toCharArray()) {
            if (cnt >= maxLength) {
                break
            }
            cnt++
            ix++
        }
        if(cnt<maxLength){
            ix = str.length
        }
        return ix
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type:Int){
        editText.inputType = type
    }

    /**
     * 设置错误状态，唯一将normalState置为false的地方
     */
    fun setErrorState(tip:String){
        normalState = false
        editContainer.setCustomState(StatefulRelativeLayout.CustomStateType.Error)
        tvError.text = tip
        tvError.visibility = View.VISIBLE
    }

    fun getInputContent():String{
        return editText.text.toString()
    }

    // Property form of getInputContent for Kotlin callers; the getter is renamed so the two do not clash
    @get:JvmName("getInputContent_2")
    val inputContent: String get() = getInputContent()

    fun getEditText(): EditText{
        return editText
    }

    fun setInputObserver(enableStatus:(enable:Boolean)->Unit){
        this.enableStatus = enableStatus
    }

    /**
     * The watcher runs on this setText, so the content is trimmed and the listeners are notified.
     */
    fun setInputContent(content:CharSequence){
        editText.setText(content)
        editText.setSelection(content.length)
    }


    fun setMaxLength(maxLength:Int){
        MAX_LENGTH = maxLength
    }

    fun resetNormalState(){
        if(normalState){//如果normalstate为true则已经恢复默认状态
            return
        }
        normalState = true
        // Restores the Focused style rather than Normal, whatever the real focus is, and hides the
        // error text.
        editContainer.setCustomState(StatefulRelativeLayout.CustomStateType.Focused)
        tvError.visibility = View.GONE
    }

    fun checkClearStatus(show:Boolean){
        if(!show){
            iftClear.visibility = View.GONE
        }else{
            if(editText.text.isEmpty()){
                iftClear.visibility = View.GONE
            }else{
                iftClear.visibility = View.VISIBLE
            }
        }
    }

    fun setResultListener(result:(result:String)->Unit){
        resultListener = result
    }

    fun setBlockKeys(vararg keys: Int){

        // Replaces any earlier key listener, so only the keys from the latest call are blocked.
        editText.setOnKeyListener (OnKeyListener { _, keyCode, event ->
            if(event.action == KeyEvent.ACTION_DOWN){
                // Consuming the key-down keeps a listed key from reaching the field; key-up events
                // always pass on.
                return@OnKeyListener keys.contains(keyCode)
            }else{
                return@OnKeyListener false
            }
        })
    }
}
