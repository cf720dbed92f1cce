/*
 * Lays out categories in a grid, one CategoryFilterView per item, and reports a tapped category's
 * id. The adapter is built once in init and reads the same list object that updateItems fills, so
 * replacing the data never needs a new adapter. Set the click listener before taps should be
 * reported; taps before that are dropped.
 */
package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper
import java.util.ArrayList
import java.util.HashSet

/**
 * 筛选，大分类图标+等宽布局
 */
class CategoryListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val gridView: GridView
    private var adapter: CustomGridAdapter? = null

    // 数据源
    private val items = ArrayList<GridItem>()

    // 点击回调
    private var clickListener: ((id: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_category_list_view, this, false)
            .also {
                gridView = it.findViewById(R.id.grid_view)
                this.addView(it)
            }
        initView()
    }

    private fun initView() {
        // The adapter gets this view's own items list rather than a copy, so the in-place clear
        // and addAll in updateItems are what it sees on its next redraw.
        adapter = CustomGridAdapter(context, items)
        gridView.horizontalSpacing = QMUIDisplayHelper.dp2px(context, 12)
        gridView.adapter = adapter
        // The tapped position is mapped back to the item's id, so the listener receives the
        // category id, not the grid position.
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
                clickListener?.invoke(items[i].id)
            }
    }

    fun setItemClickListener(click: ((id: Int) -> Unit)) {
        clickListener = click
    }

    //更新分类信息
    fun updateItems(newItems: List<GridItem>) {
        // The list is refilled in place instead of reassigned, because the adapter holds this
        // exact list; notifyDataSetChanged then makes the grid redraw every cell from it.
        items.clear()
        items.addAll(newItems)
        adapter?.notifyDataSetChanged()
    }

    //二级数据
    data class GridItem(
        val id: Int, val title: String,
        var status: CategoryFilterView.CategoryStatus,
        val children: HashSet<Int>,
    )

    // 自定义适配器
    inner class CustomGridAdapter(
        private val context: Context, private val items: List<GridItem>
    ) : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int): Any = items[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // This adapter only ever creates CategoryFilterView cells, so a recycled view can be
            // cast and restyled; every call resets both title and status.
            val view = convertView as CategoryFilterView? ?: CategoryFilterView(context)
            val item = items[position]
            view.setTitle(item.title)
            view.changeStatus(item.status)
            return view
        }
    }

}
