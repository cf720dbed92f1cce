/*
 * Shows picked image paths in a grid, with an empty placeholder slot at the end for adding more,
 * up to mMaxSize slots. listLocalPath holds the picked paths, and updateData rebuilds the
 * adapter's data from it, adding "" as the placeholder when there is room. setPathList,
 * addPathSingle and removeLocalPath each change listLocalPath and then call updateData. An empty
 * item shows the upload icon with no delete button. Tapping it calls onAdd, and tapping delete on
 * a real image calls onDelete, both with the row's layout position.
 */
package com.ralrato.baselib.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.base.style.R

/**
 * Des 选择照片适配器
 */
abstract class ChoosePicAdapter(maxSize: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_choose_photo) {

    var mMaxSize: Int = maxSize

    var listLocalPath: MutableList<String> = mutableListOf<String>()

    abstract fun onAdd(pos: Int)
    abstract fun onDelete(pos: Int)

    override fun convert(holder: BaseViewHolder, item: String) {
        if (TextUtils.isEmpty(item)) {
            holder.setVisible(R.id.iv_del, false)
            holder.setImageResource(R.id.iv_img, R.drawable.ic_upload_photo)
        } else {
            holder.setVisible(R.id.iv_del, true)
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_img))
        }
        holder.getView<ImageView>(R.id.iv_img).setOnClickListener {
            Tracker.onClick(it)
            // Only the placeholder slot reacts to a tap on the image; tapping a real photo does
            // nothing here.
            if (TextUtils.isEmpty(item)) {
                onAdd(holder.layoutPosition)
            }
        }
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            Tracker.onClick(it)
            if (!TextUtils.isEmpty(item)) {
                onDelete(holder.layoutPosition)
            }
        }
    }

    /**
     * Appends to the paths already held rather than replacing them; a null list only refreshes the
     * view.
     */
    fun setPathList(list: List<String>?) {
        list?.apply { this@ChoosePicAdapter.listLocalPath.addAll(this) }
        updateData()
    }

    fun addPathSingle(localPath: String) {
        if (TextUtils.isEmpty(localPath)) return
        listLocalPath.add(localPath)
        updateData()
    }

    /**
     * Removes the row from data first, then drops the path only if that index exists in
     * listLocalPath, so removing the placeholder index leaves the paths alone.
     */
    fun removeLocalPath(pos: Int) {
        removeAt(pos)
        if (pos < listLocalPath.size) {
            listLocalPath.removeAt(pos)
        }
        updateData()
    }

    /**
     * 更新一次要 mutableListOf(listLocalPath) 区分开两个 存取的集合实例变量
     */
    fun updateData() {
        // If listLocalPath and data are different lists, clear-and-copy is enough; if they are the
        // same instance, clearing data would also empty the source, so the paths are first copied
        // into a temporary list.
        if (listLocalPath !== data) {
            data.clear()
            if (!listLocalPath.isNullOrEmpty()) {
                data.addAll(listLocalPath)
            }
        } else {
            if (listLocalPath.isNullOrEmpty()) {
                data.clear()
            } else {
                mutableListOf<String>().apply {
                    addAll(listLocalPath)
                    data.clear()
                    data.addAll(this)
                }
            }
        }
        // With mMaxSize 3 and two paths, data becomes three items ending in ""; with three paths
        // no placeholder is added.
        if (data.size < mMaxSize) {
            data.add("")
        }
        notifyDataSetChanged()
    }

    /**
     * For example, mMaxSize 9 with 4 paths gives 5.
     */
    fun getRemainSize() = mMaxSize - listLocalPath.size
}
