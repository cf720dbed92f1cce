/*
 * Bottom dialog with one WheelView of strings: initView styles the wheel and wires the buttons,
 * setData fills it and sets the start row, and the confirm button passes the wheel's current index
 * to onConfirm. Subclasses override onConfirm and onCancel to act on the choice, and both dismiss
 * by default. Call setData only after initView, since wheelView stays null until then and the !!
 * would throw.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.ralrato.base.style.R

/**
 * 单个选择滚轮选择器
 *
 */
open class SingleWheelChooseDialog(context: Context) : BaseBottomDialog(context) {

    private var wheelView: WheelView? = null

    override fun layoutId(): Int {
        return R.layout.dialog_single_wheel_choose
    }

    override fun initView(view: View) {
        setScrollEnable(false)
        wheelView = findViewById<WheelView>(R.id.wheel_pick)!!
        wheelView!!.apply {
            setTextColorCenter(ContextCompat.getColor(this@SingleWheelChooseDialog.context, R.color.color5c))
            setTextColorOut(ContextCompat.getColor(this@SingleWheelChooseDialog.context, R.color.colorc2))
            setTextSize(24f)
            setItemsVisibleCount(7)
            setGravity(Gravity.CENTER)
            setDividerColor(ContextCompat.getColor(this@SingleWheelChooseDialog.context, R.color.transparent))
        }
        findViewById<TextView>(R.id.tv_deter)?.apply {
            setOnClickListener {
                // With no adapter set the wheel has no rows, so a confirm tap is ignored and
                // onConfirm never receives an index.
                if (wheelView!!.adapter == null) {
                    return@setOnClickListener
                }
                onConfirm(wheelView!!.currentItem)
            }
        }
        findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                onCancel()
            }
        }
    }

    fun setCustomTitle(title: CharSequence) {
        findViewById<TextView?>(R.id.tv_title)?.apply {
            text = title
        }
    }

    fun setData(data: List<String>) {
        // Starts on index 0, the first string; an empty list still installs an adapter.
        setData(data, 0)
    }

    fun setData(data: List<String>, defaultPos: Int) {
        val adapter = ArrayWheelAdapter(data)
        wheelView!!.adapter = adapter
        // defaultPos is not checked against data.size here; e.g. setData(listOf("a", "b"), 1)
        // opens on "b".
        wheelView!!.currentItem = defaultPos
    }

    open fun onCancel() {
        dismiss()
    }

    open fun onConfirm(choosePos: Int) {
        dismiss()
    }
    
}
