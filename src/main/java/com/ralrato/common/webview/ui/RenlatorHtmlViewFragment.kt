/*
 * Shows a web page full screen inside a plain FrameLayout, taking the page address from the "url"
 * argument. The FrameLayout is passed as both the web view container and the error view container.
 * The status listener ignores every event except the title. When "refreshTitle" is set, it pushes
 * that title into a BaseActivity host. The builder is kept so that back presses can be routed to
 * it and onDestroyView can release it. A Fragment gets no back press on its own, so the host must
 * call onBackPressed.
 */
package com.ralrato.common.webview.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.RenlatorWebManager.onBackPressed
import com.ralrato.common.webview.RenlatorWebManager.release
import com.ralrato.common.webview.callback.OnWebViewStatusListener

/**
 * Shows the page at argument "url"; with "refreshTitle" the page title becomes the screen title.
 */
class RenlatorHtmlViewFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView; onBackPressed uses that null to choose
     * between delegating and finishing the activity.
     */
    private var webManager: RenlatorWebManager.Builder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        // Missing arguments and an absent key both give false.
        val refreshTitle = arguments?.getBoolean("refreshTitle") ?: false
        // The same root goes to both container setters, so anything the manager adds to either one
        // stacks in one frame, with later children drawn over earlier ones.
        webManager = RenlatorWebManager.Builder(requireActivity())
            .setWebViewContainer(root)
            .setErrorViewContainer(root)
            .setNeedFullScreen(true)
            .setWebStatusListener(object : OnWebViewStatusListener {
                override fun onPageStarted() {}
                override fun onPageFinished(url: String?) {}
                override fun onProgressChanged(newProgress: Int) {}
                override fun onReceivedTitle(title: String?) {
                    // The safe cast means a host that is not a BaseActivity keeps its title
                    // instead of crashing.
                    if (refreshTitle) (activity as? BaseActivity<*, *>)?.setTitleStr(title)
                }
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}
                // Returning false reports that no chooser was started.
                override fun onShowFileChooser(intent: Intent): Boolean = false
            })
            .apply { arguments?.getString("url")?.let { setLoadUrl(it) } }
        webManager?.build()
        return root
    }

    fun onBackPressed() {
        // When webManager is null the elvis branch finishes the host activity.
        webManager?.onBackPressed() ?: activity?.finish()
    }

    override fun onDestroyView() {
        // Releasing and then clearing the field means a later onBackPressed finishes the activity
        // instead of reaching a released manager.
        webManager?.release()
        webManager = null
        super.onDestroyView()
    }
}
