/*
 * Shows a radar chart with up to five clickable labels around it, plus either a report entry or a
 * locked overlay. The layout is inflated in init, then initEvent wires click listeners onto the
 * lazily found views. setValueList fills each frame with a reused or new label, passes the same
 * data to the radar, and switches between the generated and locked states. Clicks go to the one
 * listener set through setRadarLabelClickListener; with no listener set they do nothing.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R

class PersonalReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val radarView: PersonalReportChatView by lazy { findViewById(R.id.radar_view) }
    /**
     * Frame i holds the label for values[i], so the order of this list fixes each value's
     * position.
     */
    private val parentViewMap: ArrayList<FrameLayout> by lazy {
        arrayListOf(
            findViewById(R.id.frame_1), findViewById(R.id.frame_2), findViewById(R.id.frame_3),
            findViewById(R.id.frame_4), findViewById(R.id.frame_5)
        )
    }
    private val lockedView: ConstraintLayout by lazy { findViewById(R.id.cl_locked_view) }
    private val reportEntry: TextView by lazy { findViewById(R.id.tv_view_report) }
    private val gbLockedView: RenlatorButton by lazy { findViewById(R.id.gb_lock_report) }

    // Label items only react to clicks once the report has been generated
    private var lockStatus: Boolean = false
    private var onRadarItemClick: OnRadarItemClick? = null

    init {
        // With attachToRoot false the inflated root is added by hand as the only child, so the
        // lazy findViewById lookups resolve once init has run.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_personal_report_unlock_view, this, false))
        initEvent()
    }

    private fun initEvent() {
        parentViewMap.forEach {
            it.setOnClickListener(View.OnClickListener { _ ->
                if (!lockStatus) return@OnClickListener
                // A frame that has not received a label yet ignores clicks, for example frames 4
                // and 5 when only three values were set.
                val label = it.getChildAt(0) as? PersonalReportLabelView ?: return@OnClickListener
                onRadarItemClick?.clickItem(label.getValue())
            })
        }
        reportEntry.setOnClickListener { onRadarItemClick?.onReportEntry() }
        gbLockedView.setOnClickListener { onRadarItemClick?.lockedView() }
    }

    /**
     * values may hold at most five entries, one per frame. Calling this again rebinds the existing
     * labels in place.
     */
    fun setValueList(isGenerate: Boolean, values: List<RadarChatData>) {
        lockStatus = isGenerate
        val list =  arrayListOf<RadarChatData>()
        values.forEachIndexed { index, data ->
            list.add(data)
            val view = parentViewMap[index].getUnlockView(data)
            // A reused label is already this frame's child, and adding it again would throw
            // because it already has a parent.
            if (!parentViewMap[index].children.contains(view)) parentViewMap[index].addView(view)
        }
        radarView.setLabelValue(list)
        // Exactly one of the report entry and the locked overlay is visible at a time.
        if (isGenerate) {
            reportEntry.visibility = View.VISIBLE
            lockedView.visibility = View.GONE
        } else {
            reportEntry.visibility = View.GONE
            lockedView.visibility = View.VISIBLE
        }
    }

    private fun FrameLayout.getUnlockView(radarChatData: RadarChatData): View {
        // Reuses the frame's first child when it is already a label, so repeated calls do not
        // stack new views.
        var view = if (childCount == 0) null else getChildAt(0)
        if (view !is PersonalReportLabelView) view = PersonalReportLabelView(this@PersonalReportView.context)
        view.setValue(radarChatData)
        return view
    }

    fun setRadarLabelClickListener(listener: OnRadarItemClick) {
        onRadarItemClick = listener
    }

    interface OnRadarItemClick {
        fun clickItem(radarChatData: RadarChatData?)
        fun onReportEntry()
        fun lockedView()
    }

}
