/*
 * Base fragment that gets its ViewModel from its own generic type argument, inflates its view
 * through either a ViewBinding factory or a plain layout id, and turns Message events from the
 * ViewModel into loading dialogs, toasts and StateLayout state changes. onCreate creates the
 * ViewModel and subscribes to its viewCallBack. onCreateView then builds viewBinding, looks up the
 * state layout and calls initView, and onViewCreated calls initData and initEvent, so all three
 * hooks can rely on the binding. Lifecycle and visibility callbacks are reported to Tracker before
 * the framework handles them.
 */
package com.ralrato.baselib.ui

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.ViewModelAction
import com.ralrato.baselib.dialog.LoadingDialog
import com.ralrato.baselib.utils.ToastUtils
import com.lufficc.stateLayout.StateLayout

import java.lang.reflect.ParameterizedType

abstract class BaseFragment<T : BaseViewModel, Q : ViewBinding> : Fragment() {
    open val TAG = BaseFragment::class.java.simpleName

    @JvmField
    var mViewModel: T? = null
    /**
     * Created on first use and then kept, so repeated lookups for the same class return the same
     * ViewModel instance scoped to this fragment.
     */
    private var mFragmentProvider: ViewModelProvider? = null
    /**
     * Cached the same way but scoped to the host activity, so fragments of one activity that ask
     * for the same class share one instance.
     */
    private var mActivityProvider: ViewModelProvider? = null
    private var mStateLayout: StateLayout? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which also applies to findViewById below.
     */
    protected lateinit var viewBinding: Q

    fun getMViewModel(): T? {
        return mViewModel
    }

    fun setMViewModel(mViewModel: T?) {
        this.mViewModel = mViewModel
    }

    fun getMStateLayout(): StateLayout? {
        return mStateLayout
    }

    fun setMStateLayout(mStateLayout: StateLayout?) {
        this.mStateLayout = mStateLayout
    }

    fun getLoadingDialog(): LoadingDialog? {
        return loadingDialog
    }

    fun setLoadingDialog(loadingDialog: LoadingDialog?) {
        this.loadingDialog = loadingDialog
    }

    /**
     * Subclasses with a generated binding return its inflate function here; returning null makes
     * onCreateView inflate getLayoutId instead.
     */
    protected open fun getInflater(): ((inflater: LayoutInflater, viewParent: ViewGroup?, attachToViewParent: Boolean) -> Q)? = null

    /**
     * The layout of a fragment that binds no ViewBinding class (getInflater returns null).
     */
    open fun getLayoutId(): Int = 0

    fun getStateLayout(): Int {
        return 0
    }

    /**
     * 是否在fragment内处理back事件
     */
    open fun onBackPressedInFragment(): Boolean {
        return false
    }

    /**
     * 是否允许返回事件传递到宿主activity处理
     */
    open fun allowBackPressInFragment(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is created here, before any view exists, so an override of
        // bindActivityModel must answer from state already set at this point; requireActivity
        // works because the fragment is attached by now.
        createViewModel()
    }

    fun <VM : BaseViewModel> getFragmentViewModel(modelClass: Class<VM>): VM? {
        if (mFragmentProvider == null) {
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider?.get(modelClass)
    }

    /**
     * 是否绑定共用 Activity 的 ViewModel
     */
    open fun bindActivityModel(): Boolean {
        return false
    }

    fun <VM : BaseViewModel> getActivityViewModel(modelClass: Class<VM>): VM? {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(requireActivity())
        }
        return mActivityProvider?.get(modelClass)
    }

    open fun initData() {}
    open fun initEvent() {}

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = getInflater()
        // Without a factory the layout is inflated directly and its root is wrapped in a
        // ViewBinding lambda whose root is that view, so viewBinding.root behaves the same in both
        // branches.
        @Suppress("UNCHECKED_CAST")
        viewBinding = inflate?.invoke(inflater, container, false)
            ?: inflater.inflate(getLayoutId(), container, false).let { root -> ViewBinding { root } as Q }
        // The state layout is looked up by the id from getStateLayout; when no view is found
        // mStateLayout stays null and every show*View method below does nothing.
        if (getStateLayout() >= 0) {
            mStateLayout = viewBinding.root.findViewById(getStateLayout())
        }
        initView()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    fun createViewModel() {
        // Only the type arguments of the direct superclass are read, so a subclass whose direct
        // superclass carries no type arguments leaves mViewModel null.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // When the first argument is not a concrete class, for example a type variable of a
            // generic subclass, the plain BaseViewModel class is requested instead.
            val tClass = if (tp is Class<*>) tp else BaseViewModel::class.java
            val viewModel = (if (bindActivityModel()) getActivityViewModel(tClass as Class<T>) else getFragmentViewModel(
                tClass as Class<T>
            )) as T?
            mViewModel = viewModel
            val viewCallBack = viewModel?.viewCallBack
            // The fragment itself is the lifecycle owner, so messages are delivered while it is
            // started and the observer is removed when the fragment is destroyed.
            viewCallBack?.observe(this) { msg: Message ->
                val type = msg.what
                if (type == ViewModelAction.ACTION_SHOW_LOADING.ordinal) {
                    showLoading()
                } else if (type == ViewModelAction.ACTION_SHOW_LOADING_WITH_MSG.ordinal) {
                    showLoading(msg.obj.toString())
                } else if (type == ViewModelAction.ACTION_HIDE_LOADING.ordinal) {
                    hideLoading()
                } else if (type == ViewModelAction.ACTION_TOAST_SHORT.ordinal) {
                    ToastUtils.showShort(msg.obj.toString())
                } else if (type == ViewModelAction.ACTION_TOAST_LONG.ordinal) {
                    ToastUtils.showLong(msg.obj.toString())
                } else {
                    // For the state-view actions a null obj becomes an empty message string
                    // instead of being passed on.
                    var message = ""
                    if (msg.obj != null) {
                        message = msg.obj.toString()
                    }
                    if (type == ViewModelAction.SHOW_CONTENT_VIEW.ordinal) {
                        showContentView()
                    } else if (type == ViewModelAction.SHOW_EMPTY_VIEW.ordinal) {
                        showEmptyView(message)
                    } else if (type == ViewModelAction.SHOW_ERROR_VIEW.ordinal) {
                        showErrorView(message)
                    }else if (type == ViewModelAction.SHOW_NETWORK_ERROR_VIEW.ordinal) {
                        showNetworkErrorView(message)
                    }else if (type == ViewModelAction.SHOW_PROGRESS_VIEW.ordinal) {
                        showProgressView()
                    }
                }
            }
        }
    }

    /**
     * Searches only inside viewBinding.root, so it can be used from initView onward but not before
     * onCreateView.
     */
    open fun <T : View?> findViewById(id: Int): T {
        return viewBinding.root.findViewById(id)
    }

    fun showLoading(str: CharSequence) {
        // The dialog is built once with the current activity and shared by both showLoading
        // overloads; activity!! throws if the fragment is detached.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!)
        }
        loadingDialog?.setMessage(str)
        loadingDialog?.show()
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!)
        }
        // Clears any text left on the shared dialog by an earlier showLoading(str) call.
        loadingDialog?.setMessage("")
        loadingDialog?.show()
    }

    fun hideLoading() {
        // Before the first showLoading there is no dialog, so there is nothing to dismiss.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    fun showEmptyView() {
        mStateLayout?.showEmptyView()
    }

    fun showEmptyView(msg : String) {
        mStateLayout?.showEmptyView(msg)
    }

    fun showErrorView() {
        mStateLayout?.showErrorView()
    }

    fun showErrorView(msg : String) {
        mStateLayout?.showErrorView(msg)
    }

    fun showContentView() {
        mStateLayout?.showContentView()
    }

    fun showProgressView() {
        mStateLayout?.showProgressView()
    }

    fun showProgressView(msg: String) {
        mStateLayout?.showProgressView(msg)
    }

    fun showNetworkErrorView(msg: String) {
        mStateLayout?.showNetworkView(msg)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each lifecycle and visibility callback reports to Tracker first and then delegates to
        // super.
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
