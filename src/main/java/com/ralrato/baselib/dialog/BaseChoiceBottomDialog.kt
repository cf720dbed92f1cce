/*
 * Bottom dialog that lists choice entities in a RecyclerView above a cancel button. Tapping a row
 * dismisses the dialog and passes the row's position and entity to the subclass through onChoice.
 * setData uses the adapter created in initView, so it must only be called after initView has run.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.base.style.R
import com.ralrato.baselib.adapter.ChoiceItemAdapter

abstract class BaseChoiceBottomDialog<T : BaseChoiceBottomDialog.Entity>(context: Context) :
    BaseBottomDialog(context) {

    var rvItem: RecyclerView? = null
    var adapter: ChoiceItemAdapter<T>? = null
    override fun layoutId(): Int = R.layout.dialog_base_choice_bottom_dialog

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        rvItem = view.findViewById(R.id.rv_item)
        adapter = ChoiceItemAdapter()
        rvItem!!.layoutManager = LinearLayoutManager(context)
        rvItem!!.adapter = adapter
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        adapter!!.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // The dialog is dismissed first, and then the chosen item is cast to T and handed to
            // onChoice.
            onChoice(position, adapter.data[position] as T)
        }
    }

    abstract fun onChoice(pos: Int, t: T)
    fun setData(data: MutableList<T>?) {
        // A null list is ignored and leaves the current rows in place.
        if (data != null) {
            adapter!!.setNewInstance(data)
        }
    }

    /**
     * Base type for row items; subclasses may add fields, and name and id default to empty
     * strings.
     */
    open class Entity @JvmOverloads constructor(var name: String = "", var id: String = "")

}
