package com.ralrato.baselib.ui

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.R
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.ViewModelAction
import com.ralrato.baselib.dialog.LoadingDialog
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.fitNavigationBar
import com.ralrato.baselib.utils.immersiveNavigationBar

import java.lang.reflect.ParameterizedType

/**
 * The first type argument is the ViewModel class, read by reflection from the nearest
 * parameterized superclass. The screen comes either from getInflater (ViewBinding, kept in
 * viewBinding) or, when that returns null, from getLayoutId. The title bar views (tv_back,
 * tv_title, title_bar_root) are looked up in whatever layout was set.
 */
abstract class BaseActivity<V : BaseViewModel, Q : ViewBinding> : AppCompatActivity() {

    @JvmField
    var mViewModel: V? = null

    lateinit var viewBinding: Q

    @JvmField
    var tvBack: TextView? = null

    @JvmField
    var tvTitle: TextView? = null

    @JvmField
    var titleBar: View? = null

    private var loadingDialog: LoadingDialog? = null

    open fun getInflater(): ((LayoutInflater) -> Q)? = null

    open fun getLayoutId(): Int = 0

    abstract fun initView()

    open fun initData() {}

    open fun initEvent() {}

    /**
     * Fills the @Autowired fields from the intent before initView.
     */
    open fun enableRouteInject(): Boolean = true

    /**
     * true: the screen sets up the status bar itself; false: translucent bar with dark icons.
     */
    open fun customStyle(): Boolean = false

    /**
     * Whether the layout root keeps clear of the system bars.
     */
    open fun fitSystemWindows(): Boolean = true

    /**
     * Grows the title bar by the status bar height, for screens drawn under the status bar.
     */
    open fun setStatusBarHeight(): Boolean = false

    open fun useDefaultImmersiveNavBar(): Boolean = true

    open fun needAutoHideKeyBoard(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (enableRouteInject()) {
            ARouter.getInstance().inject(this)
        }
        if (!customStyle()) {
            QMUIStatusBarHelper.translucent(this)
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
        val inflate = getInflater()
        if (inflate != null) {
            viewBinding = inflate(layoutInflater)
            setContentView(viewBinding.root)
        } else {
            setContentView(getLayoutId())
        }
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = fitSystemWindows()
        if (useDefaultImmersiveNavBar()) {
            immersiveNavigationBar(this)
            // A root that fits the system windows already keeps clear of the navigation bar.
            if (!fitSystemWindows()) fitNavigationBar(this, true)
        }
        tvBack = findViewById(R.id.tv_back)
        tvTitle = findViewById(R.id.tv_title)
        titleBar = findViewById(R.id.title_bar_root)
        tvBack?.setOnClickListener { onBackPressed() }
        if (setStatusBarHeight()) {
            titleBar?.let {
                val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
                if (it.layoutParams.height > 0) {
                    it.layoutParams.height += statusBarHeight
                }
                it.setPadding(it.paddingLeft, it.paddingTop + statusBarHeight, it.paddingRight, it.paddingBottom)
            }
        }
        createViewModel()
        initView()
        initData()
        initEvent()
    }

    fun getMViewModel(): V? = mViewModel

    fun getTvBack(): TextView? = tvBack

    fun getTitleBar(): View? = titleBar

    fun setTitleStr(resId: Int) {
        tvTitle?.setText(resId)
    }

    fun setTitleStr(title: String?) {
        tvTitle?.text = title
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        var type = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass
        while (type !is ParameterizedType && clazz != null) {
            clazz = clazz.superclass
            type = clazz?.genericSuperclass
        }
        val vmClass = ((type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>)
            ?.takeIf { BaseViewModel::class.java.isAssignableFrom(it) } ?: BaseViewModel::class.java
        val viewModel = ViewModelProvider(this)[vmClass as Class<V>]
        mViewModel = viewModel
        // msg.what carries a ViewModelAction ordinal, as in BaseFragment.
        viewModel.viewCallBack.observe(this) { msg: Message ->
            when (msg.what) {
                ViewModelAction.ACTION_SHOW_LOADING.ordinal -> showLoading()
                ViewModelAction.ACTION_SHOW_LOADING_WITH_MSG.ordinal -> showLoading(msg.obj?.toString() ?: "")
                ViewModelAction.ACTION_HIDE_LOADING.ordinal -> hideLoading()
                ViewModelAction.ACTION_TOAST_SHORT.ordinal -> ToastUtils.showShort(msg.obj.toString())
                ViewModelAction.ACTION_TOAST_LONG.ordinal -> ToastUtils.showLong(msg.obj.toString())
            }
        }
    }

    fun showLoading() {
        showLoading("")
    }

    fun showLoading(str: CharSequence) {
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.setMessage(str)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && needAutoHideKeyBoard()) {
            val v = currentFocus
            if (isShouldHideKeyBord(v, ev)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True when the focused view is an EditText and the touch falls outside it.
     */
    open fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            return ev.x < location[0] || ev.x > location[0] + v.width ||
                ev.y < location[1] || ev.y > location[1] + v.height
        }
        return false
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
