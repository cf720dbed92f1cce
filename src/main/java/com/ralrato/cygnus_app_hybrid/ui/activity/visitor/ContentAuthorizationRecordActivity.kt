/*
 * Shows the current user's consultation-record authorizations and lets the user revoke one.
 * initData attaches observers to the view model and then requests the records for the cached user
 * id. Each result updates the header tip and replaces the adapter list. A completed cancellation
 * triggers the same query again, so the screen reloads. Tapping an authorized item stores its id
 * in selectId and opens the confirmation dialog, whose positive button sends that id to the view
 * model.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AuthorizationRecordAdapter
import com.ralrato.cygnus_app_hybrid.arch.ContentAuthorizationViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityContentAuthorizationRecordBinding

class ContentAuthorizationRecordActivity :
    BaseActivity<ContentAuthorizationViewModel, ActivityContentAuthorizationRecordBinding>() {

    /**
     * Inflated with rvRecords as the parent so its layout params resolve, but not attached to it;
     * the adapter takes it over as the view shown when the list is empty.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.layout_authorization_records_empty,
            viewBinding.rvRecords,
            false
        )
    }
    private val mAdapter by lazy {
        // Only records whose authorizationStatus is true open the dialog; taps on other records do
        // nothing.
        AuthorizationRecordAdapter {
            if (it.authorizationStatus) {
                selectId = it.id
                cancelDialog.show()
            }
        }
    }

    /**
     * Holds the record chosen for cancellation. It is written before the dialog is shown and read
     * when the user confirms. It stays 0 until an item is tapped.
     */
    private var selectId = 0L

    /**
     * Built once on first use, so every tap reuses the same dialog. A negative answer makes no
     * call. A positive one reads selectId at that moment.
     */
    val cancelDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.cancelRecordAuthorization(selectId)
                }
            }
        }.apply {
            setInfo(
                "取消本次咨询记录的授权", "取消后，本次咨询的文字记录将不再授权给咨询师，咨询师无法继续查看使用这次咨询记录。取消授权将永久销毁咨询文字记录，无法恢复，请谨慎操作。",
                "暂不", "确认取消"
            )
        }

    }

    override fun getInflater(): (LayoutInflater) -> ActivityContentAuthorizationRecordBinding {
        return ActivityContentAuthorizationRecordBinding::inflate
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        // Both observers are attached before the first query is sent. The cancelAuthorization
        // observer re-queries with the same cached id, so the header and list refresh after a
        // revoke.
        mViewModel?.authorizationRecords?.observe(this) {
            refreshHeader(it?.currentConsultantIsAuthorization)
            mAdapter.setList(it?.records)
        }
        mViewModel?.cancelAuthorization?.observe(this) {
            mViewModel?.queryAuthorizationSetting(CacheUtil.get().id)
        }
        mViewModel?.queryAuthorizationSetting(CacheUtil.get().id)
    }

    /**
     * A null flag hides the whole tip group. false selects the first header string and true the
     * second.
     */
    private fun refreshHeader(currentConsultantIsAuthorization: Boolean?) {
        if (currentConsultantIsAuthorization != null) {
            viewBinding.groupTip.visibility = View.VISIBLE
            val text = if (!currentConsultantIsAuthorization) {
                getString(R.string.content_authorization_records_header_line1)
            } else {
                getString(R.string.content_authorization_records_header_line2)
            }
            // The last characters of the header text form the clickable protocol link
            val spanText = SpannableStringUtil.Builder(text)
                .clickSpan(
                    false, text.length - 11, text.length - 1,
                    object : SpannableStringUtil.OnSpanClickListener {
                        override fun onSpanClick(view: View) {
                            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                                .withString(
                                    "data",
                                    HtmlResourceConfig.consultationAuthorization
                                ).navigation()
                        }
                    })
                .styleSpan(Typeface.BOLD, text.length - 11, text.length - 1)
                .frontColorSpan(
                    ContextCompat.getColor(this, R.color.yellow07),
                    text.length - 11,
                    text.length - 1
                )
                .build()
            // The click, bold and colour spans all cover indices length-11 up to length-1. For a
            // 40-character text that is 29 through 38, leaving the final character plain.
            viewBinding.tv1.text = spanText
            // Without LinkMovementMethod the click span would not receive touches.
            viewBinding.tv1.movementMethod = LinkMovementMethod.getInstance()
        } else {
            viewBinding.groupTip.visibility = View.GONE
        }
    }

    override fun initEvent() {
        viewBinding.titleBar.getLeftIcon {
            it.clickWithTrigger {
                finish()
            }
        }
        viewBinding.titleBar.getRightIcon {
            it.clickWithTrigger {
                // Uses the same route as the empty view's setting text.
                ARouter.getInstance().build("/common/CONTENT_AUTHORIZATION_RECORD_SETTING_ACTIVITY").navigation()
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvRecords.layoutManager = LinearLayoutManager(this)
        viewBinding.rvRecords.adapter = mAdapter
        // The lazy empty view is created here on first access. The listener set below therefore
        // lands on the same instance the adapter displays.
        mAdapter.setEmptyView(mEmptyView)
        viewBinding.rvRecords.addItemDecoration(DefaultItemDecoration(16))
        viewBinding.rvRecords.edgeEffectFactory = DefaultEdgeEffectFactory()
        mEmptyView.findViewById<TextView>(R.id.tv_setting).clickWithTrigger {
            ARouter.getInstance().build("/common/CONTENT_AUTHORIZATION_RECORD_SETTING_ACTIVITY").navigation()
        }
    }
}
