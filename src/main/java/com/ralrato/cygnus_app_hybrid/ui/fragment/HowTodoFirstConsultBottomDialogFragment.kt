/*
 * Shows the fragment_how_todo_first_consult layout in a bottom sheet that is three quarters of the
 * screen height and opens fully expanded. onViewCreated finds the scroll_layout view inside the
 * embedded child fragment and links sheet dragging to that view's scroll position. onStart resizes
 * the sheet again and sets it to STATE_EXPANDED once the dialog is showing.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R

class HowTodoFirstConsultBottomDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_how_todo_first_consult, container, false)
    }

    /**
     * Set in onViewCreated from the child fragment's view and read back by the touch listener.
     */
    private var nestedScrollView: NestedScrollView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // The child fragment must already exist with its view inflated, or checkNotNull or
        // requireView throws IllegalStateException.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_start_consult_guide)
        checkNotNull(fragment)
        nestedScrollView = fragment.requireView().findViewById(R.id.scroll_layout)
       val  bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        checkNotNull(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // For example, a 2000 px screen gives a sheet height of 1500 px.
        layoutParams.height = (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.75F).toInt()
        var behavior = BottomSheetBehavior.from(bottomSheet)

        // Dragging is allowed only while the scroll view is at its top, meaning it cannot scroll
        // up in direction -1. A downward swipe therefore scrolls the content back first instead of
        // collapsing the sheet. Returning false leaves the touch for the scroll view to handle.
        nestedScrollView?.setOnTouchListener { _, _ ->
            behavior.isDraggable = !checkNotNull(nestedScrollView).canScrollVertically(-1)
            false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because setStyle must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        checkNotNull(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.75F).toInt()
        var behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens the sheet at full height each time the fragment starts, not at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
