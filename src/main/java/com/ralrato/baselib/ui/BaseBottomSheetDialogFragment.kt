/*
 * A base bottom sheet that wires a ViewModel and a ViewBinding into the fragment lifecycle.
 * onCreate resolves the ViewModel class from the first type argument and subscribes to its loading
 * and toast messages. onCreateView inflates the binding, onViewCreated passes the dialog to
 * initView, and onStart sizes the sheet and opens it expanded. The ViewModel is created before the
 * view exists, so initView can already use mViewModel.
 */
package com.ralrato.baselib.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.ViewModelAction
import com.ralrato.baselib.dialog.LoadingDialog
import com.ralrato.baselib.utils.ToastUtils

import java.lang.reflect.ParameterizedType

/**
 * Bottom sheet fragment with a ViewBinding and a ViewModel whose class is the first type argument.
 * Only initView(dialog) is called by this class, once the view exists; initData and initEvent are
 * left to the subclass.
 */
abstract class BaseBottomSheetDialogFragment<T : BaseViewModel, Q : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Stays null when the direct superclass is not parameterized, because createViewModel then
     * returns early.
     */
    @JvmField
    var mViewModel: T? = null

    lateinit var viewBinding: Q

    private var loadingDialog: LoadingDialog? = null

    abstract fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> Q

    abstract fun initView(dialogHandler: Dialog)

    open fun initData() {}

    open fun initEvent() {}

    /**
     * Height of the sheet in px; 0 leaves the default.
     */
    open fun getPeekHeight(): Int = 0

    /**
     * true: the sheet cannot be dragged (or dragged away), so taller content scrolls inside it.
     */
    open fun cantScrollCancelable(): Boolean = false

    /**
     * Whether mViewModel is the host activity's instance instead of this fragment's.
     */
    open fun bindActivityModel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the root itself.
        viewBinding = getInflater().invoke(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(requireDialog())
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog; if the sheet view is missing, nothing is
        // adjusted.
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        val height = getPeekHeight()
        // For example, getPeekHeight 600 sets both the sheet height and the peek height to 600 px.
        if (height > 0) {
            sheet.layoutParams.height = height
            sheet.requestLayout()
            behavior.peekHeight = height
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = !cantScrollCancelable()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        // Only the direct superclass is checked; a subclass of a subclass gets no ViewModel and no
        // callbacks.
        val type = javaClass.genericSuperclass as? ParameterizedType ?: return
        val vmClass = (type.actualTypeArguments[0] as? Class<*>) ?: BaseViewModel::class.java
        // A shared activity ViewModel lets the sheet and its host share state; requireActivity
        // works here because the fragment is attached by onCreate.
        val provider = if (bindActivityModel()) ViewModelProvider(requireActivity()) else ViewModelProvider(this)
        val viewModel = provider[vmClass as Class<T>]
        mViewModel = viewModel
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed. Other
        // actions, such as ACTION_SHOW_LOADING_WITH_MSG, are ignored.
        viewModel.viewCallBack.observe(this) { msg: Message ->
            when (msg.what) {
                ViewModelAction.ACTION_SHOW_LOADING.ordinal -> showLoading()
                ViewModelAction.ACTION_HIDE_LOADING.ordinal -> loadingDialog?.dismiss()
                ViewModelAction.ACTION_TOAST_SHORT.ordinal -> ToastUtils.showShort(msg.obj.toString())
                ViewModelAction.ACTION_TOAST_LONG.ordinal -> ToastUtils.showLong(msg.obj.toString())
            }
        }
    }

    private fun showLoading() {
        // Once the fragment is detached there is no context, so no dialog is created.
        val context = context ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.show()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
