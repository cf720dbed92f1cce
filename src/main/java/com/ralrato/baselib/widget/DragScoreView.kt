/*
 * Builds its layout in code: a title, a SeekBar limited to 0..4, and a row of three equal-width
 * labels. refreshData fills in the texts and moves the thumb. Only drags by the user notify
 * listeners, so a position set through refreshData never reaches them.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A question title over a five-step slider (positions 0..4) with labels under the two ends and the
 * middle. Every listener added is told each position the user drags to.
 */
class DragScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnSeekChangeListener {
        fun seekPosition(progress: Int)
    }

    /**
     * Listeners can be added but not removed; adding the same one twice makes it fire twice for
     * each change.
     */
    private val listeners = mutableListOf<OnSeekChangeListener>()
    private val tvTitle = TextView(context)
    private val seekBar = SeekBar(context)
    private val tvLeft = TextView(context)
    private val tvMiddle = TextView(context)
    private val tvRight = TextView(context)

    init {
        orientation = VERTICAL
        tvTitle.textSize = 16f
        addView(tvTitle)
        // With min at its default of 0, a max of 4 gives five steps; progress 2 sits under the
        // middle label.
        seekBar.max = 4
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val labels = LinearLayout(context)
        tvLeft.gravity = Gravity.START
        tvMiddle.gravity = Gravity.CENTER
        tvRight.gravity = Gravity.END
        listOf(tvLeft, tvMiddle, tvRight).forEach {
            it.textSize = 12f
            // Width 0 with weight 1 splits the row into thirds, so each label's gravity places its
            // text at the left, center or right of its own third.
            labels.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(labels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is false for changes made by refreshData, so listeners only hear about
                // drags.
                if (fromUser) listeners.forEach { it.seekPosition(progress) }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun addSeekChangeListener(listener: OnSeekChangeListener) {
        listeners.add(listener)
    }

    fun refreshData(title: String, left: String, middle: String, right: String, position: Int) {
        tvTitle.text = title
        tvLeft.text = left
        tvMiddle.text = middle
        tvRight.text = right
        // SeekBar clamps values outside 0..4, so 7 shows as 4.
        seekBar.progress = position
    }
}
