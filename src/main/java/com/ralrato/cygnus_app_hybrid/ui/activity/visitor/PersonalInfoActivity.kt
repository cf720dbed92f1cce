/*
 * Shows the visitor's profile as a list of avatar, nickname, sex and birth rows, and opens an
 * editor screen for whichever row is tapped. PersonalInfoViewModel fetches the archive, and its
 * LiveData observer passes each non-null result to initInfo, which rebuilds the list. The request
 * code used when an editor is launched decides how the screen refreshes on return: from the cached
 * archive or by a new fetch. The isChangingBirth flag is set when the birth editor is launched and
 * read by the next initInfo call, which shows the teenager protocol dialog if the new birth date
 * belongs to a teenager.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralrato.baselib.dialog.TeenagerUseProtocolDialog
import com.ralrato.baselib.model.PersonInfoItem
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.PersonInfoAdapter
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityPersonalInfoBinding
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorArchiveInfoModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 个人信息
 */
class PersonalInfoActivity :
    BaseActivity<PersonalInfoViewModel, ActivityPersonalInfoBinding>() {

    lateinit var rvMenu: RecyclerView

    lateinit var adapter: PersonInfoAdapter

    /**
     * Set in initView to 1 January 1995.
     */
    var selectDate: Date? = null

    var teenagerUseProtocolDialog: TeenagerUseProtocolDialog? = null

    /**
     * Reset on every row click and set only after the birth editor is launched, so initInfo can
     * tell that its data follows a birth change.
     */
    var isChangingBirth: Boolean = false

    override fun getInflater(): (LayoutInflater) -> ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding::inflate
    }

    override fun initView() {

        setTitleStr(R.string.my_profile)
        rvMenu = findViewById(R.id.rv_menu)
        adapter = PersonInfoAdapter()
        rvMenu.adapter = adapter
        rvMenu.layoutManager = LinearLayoutManager(this)
        rvMenu.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvMenu.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childPos: Int = parent.getChildLayoutPosition(view)
                // Layout positions include header views, so subtracting the header count gives the
                // data index; with one header, layout position 3 maps to item 2.
                val pos: Int = childPos - adapter.headerLayoutCount
                // Headers, footers and positions past the data get no extra offset.
                if (pos < 0 || pos >= adapter.data.size) return

                val itemType: Int = adapter.getItem(pos).itemType
                val itemDis: Int = QMUIDisplayHelper.dpToPx(20)
                // Only rows of type 3 or 4 get a 20dp gap below them; the birth row built in
                // initInfo has type 3.
                if (itemType == 3 || itemType == 4
                ) outRect.bottom = itemDis
            }
        })

        val minDate: Calendar = Calendar.getInstance()
        minDate.set(minDate.get(Calendar.YEAR) - 100, 0, 1)
        val maxDate: Calendar = Calendar.getInstance()
        maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE))
        val nowDate: Calendar = Calendar.getInstance()
        // Sets year 1995 and month 0 (January), then day 1.
        nowDate[1995, 0] = 1
        selectDate = nowDate.time

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: PersonInfoItem = adapter.getItem(position) as PersonInfoItem
                // Cleared first so that a tap on any row other than a successful birth launch
                // leaves no pending birth check.
                isChangingBirth = false
                // Rows are matched by their displayed title string, so these titles must match the
                // ones used in initInfo.
                when (item.title) {
                    getString(R.string.avatar) -> {
                        ARouter.getInstance().build("/visitor/viewavataractivity")
                            .navigation(this@PersonalInfoActivity, REFRESH_PERSONAL_INFO_REQUEST_CODE)
                    }
                    getString(R.string.nickname) -> {
                        ARouter.getInstance().build("/visitor/editnicknameactivity")
                            .navigation(this@PersonalInfoActivity, JUST_USE_CACHE_REQUEST_CODE)
                    }
                    getString(R.string.sex) -> {
                        ARouter.getInstance().build("/visitor/changesexactivity")
                            .navigation(this@PersonalInfoActivity, REFRESH_PERSONAL_INFO_REQUEST_CODE)
                    }
                    getString(R.string.birth) -> {
                        // Parses the row's text with the same pattern initInfo used to format it;
                        // teenagers get a toast and the editor is not opened.
                        if (DateUtil.checkIsTeenager(DateUtil.date2Date(item.value, "yyyy年M月d日"))) {
                            ToastUtils.showLong("请联系客服更改该信息")
                        } else {
                            ARouter.getInstance().build("/visitor/changerbirthactivity")
                                .navigation(this@PersonalInfoActivity, REFRESH_PERSONAL_INFO_REQUEST_CODE)
                            isChangingBirth = true
                        }
                    }
                    else -> {}
                }
            }
        })

        // The positive button only dismisses the dialog.
        teenagerUseProtocolDialog = object : TeenagerUseProtocolDialog(this) {
            override fun OnPositive() {
                teenagerUseProtocolDialog?.dismiss()
            }
        }
    }

    override fun initData() {
        // Each archive delivered by the view model rebuilds the list; null values are ignored.
        mViewModel?.archiveInfo?.observe(this) { visitorArchiveInfoModel ->

            visitorArchiveInfoModel?.let {
                initInfo(visitorArchiveInfoModel)
            }
        }
        mViewModel?.getArchiveInfo_2()
    }

    //初始化界面信息
    private fun initInfo(visitorArchiveInfo: VisitorArchiveInfoModel) {
        // Builds four rows in a fixed order; the third argument is the item type that the adapter
        // and the item decoration read.
        val items: MutableList<PersonInfoItem> = ArrayList()
        items.add(
            PersonInfoItem(
                getString(R.string.avatar),
                visitorArchiveInfo.avatar,
                1,
                "${visitorArchiveInfo.visitorAvatarInfo.state}"
            )
        )
        items.add(
            PersonInfoItem(
                getString(R.string.nickname),
                visitorArchiveInfo.name,
                2,
                "${visitorArchiveInfo.visitorNicknameInfo.state}"
            )
        )
        items.add(
            PersonInfoItem(
                getString(R.string.sex),
                when (visitorArchiveInfo.sex) {
                    0 -> {
                        getString(R.string.male)
                    }
                    1 -> {
                        getString(R.string.female)
                    }
                    2 -> {
                        getString(R.string.secret)
                    }
                    else -> {
                        ""
                    }
                },
                2
            )
        )
        items.add(
            PersonInfoItem(
                getString(R.string.birth),
                DateUtil.timestampToString(visitorArchiveInfo.birth ?: 0L, "yyyy年M月d日"),
                3
            )
        )
        adapter.setList(items)
        //更改年龄才从本activity启动Activity,所以此判断成立则表示已更改了年龄
        if (isChangingBirth) {
            if (DateUtil.checkIsTeenager(DateUtil.milliTimestampToDate(visitorArchiveInfo.birth ?: 0L))) {
                teenagerUseProtocolDialog?.show()
            }
            isChangingBirth = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(TAG, "onActivityResult, check requestCode=$requestCode resultCode=$resultCode")
        //当从修改用户名Activity回来时, 只使用缓存刷新信息
        if (requestCode == JUST_USE_CACHE_REQUEST_CODE && resultCode == RESULT_OK) {
                 // The nickname editor returns with the cache already updated, so the list is
                 // rebuilt from the cached archive without a network request.
                 initInfo(CacheUtil.get().selfArchiveInfo)
        } else if (requestCode == REFRESH_PERSONAL_INFO_REQUEST_CODE && resultCode == RESULT_OK) {
            //其余Activity返回时从服务器刷新信息
            mViewModel?.getArchiveInfo_2()
        }
    }

    companion object {
        const val TAG = "PersonalInfoActivity"
        /**
         * Used for the avatar, sex and birth editors, whose return triggers a fresh fetch.
         */
        const val REFRESH_PERSONAL_INFO_REQUEST_CODE: Int = 101
        /**
         * Used only for the nickname editor.
         */
        const val JUST_USE_CACHE_REQUEST_CODE: Int = 100
    }

}
