/*
 * Renders an action button with two states: an undone state that shows a tappable text, and a done
 * state that shows a container. During construction the title, undone label and content text are
 * read from XML attributes. setStatus switches between the states, and a tap on the undone text
 * calls clickEvent.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R

class StartConsultationButtonView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var llDone: LinearLayout
    lateinit var tvUndo: TextView
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    /**
     * Public and read on each tap, so it can be assigned directly or through
     * setActionClickListener; while null, taps do nothing.
     */
    var clickEvent: (() -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_start_consultation_button_view, this, false)
        llDone = view.findViewById(R.id.ll_button_done)
        tvUndo = view.findViewById(R.id.tv_button_todo)
        tvTitle = view.findViewById(R.id.tv_action_title)
        tvContent = view.findViewById(R.id.tv_action_content)

        // initAttrs writes into the views found above, so it must run after the findViewById
        // calls.
        initAttrs()
        initEvent()
        addView(view)
    }

    private fun initEvent() {
        tvUndo.clickWithTrigger {
            clickEvent?.invoke()
        }
    }

    private fun initAttrs() {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.StartConsultationButtonView)
        // Indices into R.styleable.StartConsultationButtonView
        val title = array.getString(2)
        val undo = array.getString(0)
        val content = array.getString(1)
        // Index 2 gives the title, 0 the undone label and 1 the content; a missing attribute
        // leaves the layout's own text in place.
        if (title != null) tvTitle.text = title
        if (undo != null) tvUndo.text = undo
        if (content != null) tvContent.text = content
        array.recycle()
    }

    fun setContent() {

    }

    fun setStatus(finished: Boolean) {
        // The two views are always set opposite each other, so after any call exactly one of them
        // is visible.
        if (finished) {
            tvUndo.visibility = View.GONE
            llDone.visibility = View.VISIBLE
        } else {
            tvUndo.visibility = View.VISIBLE
            llDone.visibility = View.GONE
        }
    }

    fun setActionClickListener(click: () -> Unit) {
        clickEvent = click
    }
}
