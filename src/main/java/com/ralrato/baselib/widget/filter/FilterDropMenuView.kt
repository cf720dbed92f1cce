/*
 * Hosts a drop-down filter panel that shows one of two list views, chosen from the shape of the
 * tag data. Taps on the background report onDismiss. Both list views share one callback object
 * that turns reset and confirm into onClearIds and onSelected on the listener set through
 * setMenuClickListener. While that listener is unset, these events do nothing.
 */
package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.renlator.base.tools.Logger
import com.ralrato.base.style.R
import com.ralrato.baselib.model.FilterTagModel
import com.ralrato.baselib.utils.clickWithTrigger

class FilterDropMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var frameLayout: FrameLayout? = null

    private var clickEvent: IMenuClickListener? = null

    private val singleFilterListView by lazy {
        SingleFilterListView(context)
    }

    private val expandFilterListView by lazy {
        ExpandFilterListView(context)
    }

    /**
     * One shared object serves both list views, so a confirm gives the same onSelected call
     * whichever list is on screen.
     */
    private val clickListener by lazy {
        object : IClickListener {
            override fun onReset() {
                clickEvent?.onClearIds()
            }

            override fun onConfirm(selectList: List<Int>) {
                clickEvent?.onSelected(selectList)
            }
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_popup_filter_layout, this, false)
            .also {
                initView(it)
                this.addView(it)
            }
    }

    private fun initView(view: View) {
        val bgDismiss = view.findViewById<View>(R.id.bg_dismiss)
        view.findViewById<FrameLayout>(R.id.popup_content).also {
            frameLayout = it
        }?.clickWithTrigger {
            // ignore
        }

        bgDismiss.clickWithTrigger {
            clickEvent?.onDismiss()
        }


        singleFilterListView.setFilterItemClickListener(clickListener)
        expandFilterListView.setFilterItemClickListener(clickListener)
    }


    fun setDataList(tagList: List<FilterTagModel>, selectIds: HashSet<Int>) {
        if (tagList.isEmpty()) {
            Logger.e("FilterDropMenuView", "setDataList tagList is empty")
            return
        }
        // The first tag alone decides the layout. Tags whose first entry has null or empty
        // children use the single list; otherwise the expandable list is used, even if later tags
        // have no children. An empty tag list is only logged, and the panel keeps whatever it
        // showed before.
        if (tagList.first().children.isNullOrEmpty()) {
            singleFilterListView.setData(tagList, selectIds)
            // The same lazily created list instance is re-added on each call. Clearing the
            // container first ensures it has no parent when added, since a view that still has a
            // parent cannot be added again.
            frameLayout?.removeAllViews()
            frameLayout?.addView(singleFilterListView)
        } else {
            expandFilterListView.setData(tagList, selectIds)
            frameLayout?.removeAllViews()
            frameLayout?.addView(expandFilterListView)
        }

    }

    fun setMenuClickListener(click: IMenuClickListener) {
        clickEvent = click
    }

    interface IMenuClickListener {
        fun onDismiss()
        fun onClearIds()
        fun onSelected(selectList: List<Int>)
    }


    interface IClickListener {
        fun onReset()
        fun onConfirm(selectList: List<Int>)
    }
}
