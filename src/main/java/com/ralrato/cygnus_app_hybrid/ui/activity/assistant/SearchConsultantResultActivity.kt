/*
 * Shows consultant search results in a paged list and loads further pages on demand. The search
 * criteria sit in the @JvmField fields. initView sets up the list, spacing and click handling,
 * subscribes to the view model's searchResult, and then calls loadSearch for the first page. Each
 * response either replaces the rows (page one) or appends to them, and a trailing "more" row is
 * added while pageNum * pageSize is below the reported total. Tapping that row increments pageNum
 * and calls loadSearch again, so pageNum is the state shared by the click handler, the request and
 * the observer.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralrato.baselib.model.AssignConsultModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AssignConsultantAdapter
import com.ralrato.cygnus_app_hybrid.arch.SearchConsultViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory

class SearchConsultantResultActivity : BaseActivity<SearchConsultViewModel, ViewBinding>() {

    lateinit var rvData: RecyclerView
    lateinit var adapter: AssignConsultantAdapter

    /**
     * The search criteria are read by loadSearch on every request, including the first one made at
     * the end of initView, so they must be assigned before initView runs.
     */
    @JvmField
    var relaName: String = ""

    @JvmField
    var enName: String = ""

    /**
     * When any of these lists is null, loadSearch replaces it with an empty list and sends an
     * empty string for that criterion.
     */
    @JvmField
    var cert: ArrayList<String>? = null

    @JvmField
    var area: ArrayList<String>? = null

    @JvmField
    var therapies: ArrayList<String>? = null

    /**
     * The page index starts at 1; the observer treats page 1 as "replace the list" and any higher
     * page as "append".
     */
    var pageNum = 1
    var pageSize = 7

    override fun initView() {
        rvData = findViewById(R.id.rv_data)

        adapter = AssignConsultantAdapter()
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each row is a wrapper whose itemType picks the row kind; only DATA rows are cast
                // to ConsultDetailModel here.
                val adapterdata = this@SearchConsultantResultActivity.adapter.getItem(position)

                when (adapterdata.itemType) {
                    AssignConsultantAdapter.ITEM_TYPE_DATA -> {

                        ARouter.getInstance()
                            .build("/main/consultantdetailactivity")
                            .withString("id", (adapterdata.data as ConsultDetailModel).id)
                            .withInt("match_consult", 9)
                            .navigation()
                    }
                    AssignConsultantAdapter.ITEM_TYPE_EMPTY -> {
                    }
                    AssignConsultantAdapter.ITEM_TYPE_HEADER -> {
                    }
                    AssignConsultantAdapter.ITEM_TYPE_MORE -> {
                        // The "more" row is not removed here; the observer drops it when the next
                        // page arrives and adds a new one if results remain.
                        pageNum++
                        loadSearch()
                    }
                    AssignConsultantAdapter.ITEM_TYPE_TITLE -> {
                    }
                }
            }

        })
        val space = QMUIDisplayHelper.dp2px(this, 20)
        rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildLayoutPosition(view)
                // With space = 20dp, the first row gets 20dp above it, every row except the last
                // gets 20dp below, and the last row gets 120dp below.
                if (position == 0) {
                    outRect.top = space
                }
                if (position == adapter.itemCount - 1) {
                    outRect.bottom = space * 6
                } else {
                    outRect.bottom = space
                }
            }

        })
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()///边缘效果
        // Each response first strips a trailing "more" row left from the previous page, so new
        // rows land after real data and a fresh "more" row can go back at the end.
        mViewModel!!.searchResult!!.observe(
            this,
            Observer { consultantResult ->
                if (adapter.data!!.isNotEmpty()) {
                    val lastpos = adapter.itemCount - 1
                    val adapterdata = adapter.getItem(lastpos)
                    if (adapterdata.itemType == AssignConsultantAdapter.ITEM_TYPE_MORE) {
                        adapter.removeAt(lastpos)
                    }
                }
                // On page one, a null rows list still produces the title plus the empty
                // placeholder row.
                if (pageNum == 1) {
                    consultantResult.rows?.let { setNewData(it) }
                    if (consultantResult.rows == null)
                        setNewData(null)
                } else {
                    Logger.d("search", "xx\t" + consultantResult.rows?.size + "\t" + adapter.data!!.size)
                    consultantResult.rows?.let { addData(it) }
                }
                // For example, with pageSize 7 and total 15, pages 1 and 2 (7 and 14 loaded) get a
                // "more" row, but page 3 (21) does not. A null total adds no "more" row.
                if (consultantResult.total != null) {
                    val total = consultantResult.total
                    // Offer "more" only while unloaded results remain
                    if (pageNum * pageSize < total!!) {
                        val moredata = AssignConsultModel(AssignConsultantAdapter.ITEM_TYPE_MORE, "")
                        adapter.addData(moredata)
                    }
                }
            })

        // This is the initial request, made with pageNum 1.
        loadSearch()
    }


    /**
     * Builds one string per criterion and asks the view model for page pageNum of size pageSize.
     * Certificates are joined with commas. Areas and therapies leave the first value bare and
     * prefix each later value with its key, so area ["a","b"] gives "a&areas=b". Empty lists give
     * empty strings.
     */
    fun loadSearch() {
        val areastr = StringBuilder()
        val certstr = StringBuilder()
        val therapiesstr = StringBuilder()

        //处理资格证参数
        if (cert == null) cert = ArrayList()

        for (i in cert!!.indices) {
            if (i == 0) {
                certstr.append(cert!![i])
            } else {
                certstr.append(",")
                certstr.append(cert!![i])
            }
        }


        //处理服务地区参数
        if (area == null) area = ArrayList()
        for (i in area!!.indices) {
            if (i == 0) {
                areastr.append(area!![i])
            } else {
                areastr.append("&")
                areastr.append("areas")
                areastr.append("=")
                areastr.append(area!![i])
            }
        }

        //处理心理疗法参数
        if (therapies == null) therapies = ArrayList()
        for (i in therapies!!.indices) {
            if (i == 0) {
                therapiesstr.append(therapies!![i])
            } else {
                therapiesstr.append("&")
                therapiesstr.append("therapies")
                therapiesstr.append("=")
                therapiesstr.append(therapies!![i])
            }
        }


        mViewModel?.searchConsultant(
            pageNum,pageSize,
            relaName,
            enName,
            areastr.toString(), therapiesstr.toString(),
            certstr.toString()
        )
    }

    /**
     * Replaces all rows with a title row followed by one DATA row per consultant, or by a single
     * EMPTY row when the list is null or empty; the observer calls this only for page one.
     */
    fun setNewData(consultantList: List<ConsultDetailModel>?) {
        val recommands: MutableList<AssignConsultModel> = ArrayList()
        recommands.add(
            AssignConsultModel(
                AssignConsultantAdapter.ITEM_TYPE_TITLE,
                "符合搜索条件的咨询师"
            )
        )
        if (consultantList != null && consultantList.size > 0) {
            for (i in consultantList.indices) {
                recommands.add(
                    AssignConsultModel(
                        AssignConsultantAdapter.ITEM_TYPE_DATA,
                        consultantList[i]
                    )
                )
            }
        } else {
            recommands.add(
                AssignConsultModel(
                    AssignConsultantAdapter.ITEM_TYPE_EMPTY,
                    "暂无匹配的咨询师"
                )
            )
        }
        adapter.setNewInstance(recommands)
    }

    /**
     * Appends one DATA row per consultant after the current rows, with no title or empty row; an
     * empty list adds nothing. Row counts are logged before and after.
     */
    fun addData(consultantList: List<ConsultDetailModel>) {
        val recommands: MutableList<AssignConsultModel> = ArrayList()
        if (consultantList.size > 0) {
            for (i in consultantList.indices) {
                recommands.add(
                    AssignConsultModel(
                        AssignConsultantAdapter.ITEM_TYPE_DATA,
                        consultantList[i]
                    )
                )
            }
        }
        Logger.d("search",recommands.size.toString()+"\t"+adapter.data.size)
        adapter!!.addData(recommands)
        Logger.d("search","\t"+adapter.data.size)
    }

    /**
     * initView looks up rv_data in this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_search_consultant_result
    }

}
