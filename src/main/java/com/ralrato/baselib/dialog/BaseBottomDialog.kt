package com.ralrato.baselib.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog. As in BaseCenterDialog, the layout is inflated and initView runs in the
 * constructor, so the views exist before show().
 */
abstract class BaseBottomDialog(context: Context) : BottomSheetDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(layoutId(), null)
        setContentView(view)
        // The sheet container is white by default; the layout draws its own (rounded) background.
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        initView(view)
    }

    abstract fun layoutId(): Int

    abstract fun initView(view: View)

    /**
     * false keeps the sheet from being dragged, so scrolling content does not move or close it.
     */
    fun setScrollEnable(enable: Boolean) {
        behavior.isDraggable = enable
    }
}
