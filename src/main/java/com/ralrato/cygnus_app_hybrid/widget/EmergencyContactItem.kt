/*
 * A titled text input row for an emergency contact form. The constructor inflates the row, then
 * applies the XML attributes for title, hint and position, which sets the background shape.
 * Callers then set or read the entered text and can attach text watchers.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ralrato.cygnus_app_hybrid.R

class EmergencyContactItem @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var viewLayout: View
    private lateinit var mTitleView: TextView
    private lateinit var mEditView: EditText

    init {
        // initView must come first, because initAttrs writes into the views that it creates.
        initView()
        initAttrs()
    }

    private fun initView() {
        val layoutInflater =
            LayoutInflater.from(context).inflate(R.layout.widget_emergency_contact_item, this, false)
        viewLayout = layoutInflater
        mTitleView = viewLayout.findViewById(R.id.tv_title)
        mEditView = viewLayout.findViewById(R.id.et_content)
        addView(viewLayout)
    }

    /**
     * A missing or empty title or hint keeps the text from the layout. A missing position defaults
     * to 0, which gives the top-rounded background.
     */
    private fun initAttrs() {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmergencyContactItem)
        val title = ta.getString(R.styleable.EmergencyContactItem_emergencyContactTitle)
        val inputHint = ta.getString(R.styleable.EmergencyContactItem_emergencyContactInputHint)
        val position = ta.getInt(R.styleable.EmergencyContactItem_emergencyContactPosition, 0)
        if (!title.isNullOrEmpty()) {
            mTitleView.text = title
        }
        if (!inputHint.isNullOrEmpty()) {
            mEditView.hint = inputHint
        }
        setItemPosition(position)
        // Recycled only after every attribute has been read, because values cannot be read from
        // the TypedArray once it is recycled.
        ta.recycle()
    }

    fun setTitle(title: String) {
        mTitleView.text = title
    }

    /**
     * Picks the card corner shape for the row's place in a group: 0 rounds the top, 1 is plain
     * white for a middle row, 2 rounds the bottom and 3 rounds all corners for a single row. Any
     * other value leaves the background unchanged.
     */
    fun setItemPosition(position: Int) {
        when (position) {
            0  -> {
                viewLayout.setBackgroundResource(R.drawable.shape_12_radius_top_background_white)
            }
            1 -> {
                viewLayout.setBackgroundResource(R.color.white)
            }
            2 -> {
                viewLayout.setBackgroundResource(R.drawable.shape_bottom_12_radius_white_back)
            }
            3 -> {
                viewLayout.setBackgroundResource(R.drawable.shape_12_radius_white_background)
            }
        }
    }

    fun setInputType(inputType: Int) {
        mEditView.inputType = inputType
    }

    fun setHint(hint: String) {
        mEditView.hint = hint
    }

    /**
     * Returns an empty string when nothing has been typed, never null.
     */
    fun getInputContent(): String {
        return mEditView.text.toString()
    }

    /**
     * Watchers add up; each call registers one more, and none are removed here.
     */
    fun addEditViewWatcher(watcher: TextWatcher) {
        mEditView.addTextChangedListener(watcher)
    }

    /**
     * Passing null clears the field.
     */
    fun setInputContent(content: String?) {
        mEditView.setText(content)
    }
}
