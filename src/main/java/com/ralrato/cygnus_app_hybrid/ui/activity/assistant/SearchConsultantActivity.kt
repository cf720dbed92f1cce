/*
 * Builds a consultant search form with two name fields and three multi-select tag groups:
 * certificates, areas and therapies. The options for the tag groups come from the view model's
 * searchCondition LiveData. initView binds the views, registers an observer that passes each new
 * condition to initCondition, and only then asks the view model to load the conditions. When the
 * user taps the choose view, the trimmed names and the values behind the selected tag positions go
 * into an ARouter postcard for the result screen. Navigation is skipped when no name is typed and
 * no tag is chosen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.QuestionItemModel
import com.ralrato.baselib.model.SearchConsultCondition
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.SearchConsultViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SearchConsultantActivity : BaseActivity<SearchConsultViewModel, ViewBinding>() {


    lateinit var etRealName: EditText
    lateinit var etEnName: EditText
    /**
     * Certificate tags are sent by their display text, while area and therapy tags are sent by
     * item id.
     */
    lateinit var tagFlowCert: TagFlowLayout
    lateinit var tagFlowArea: TagFlowLayout
    lateinit var tagFlowTherapies: TagFlowLayout


    override fun getLayoutId(): Int {
        return R.layout.activity_search_consultant
    }


    /**
     * This view acts as the submit button, and its listener is set up in initView.
     */
    lateinit var tvChoose: TextView


    // Filled from the "id" extra by the ARouter syringe
    @JvmField
    var targetGroupId: String = ""

    override fun initView() {
        etRealName = findViewById(R.id.et_rela_name)
        etEnName = findViewById(R.id.et_en_name)
        tagFlowCert = findViewById(R.id.tag_flow_cert)
        tagFlowArea = findViewById(R.id.tag_flow_area)
        tagFlowTherapies = findViewById(R.id.tag_flow_therapies)
        tvChoose = findViewById(R.id.tv_choose)
        // A value of -1 removes the selection limit, so any number of tags can be selected in each
        // group.
        tagFlowCert.setMaxSelectCount(-1)
        tagFlowArea.setMaxSelectCount(-1)
        tagFlowTherapies.setMaxSelectCount(-1)

        // The observer is tied to this activity's lifecycle and is registered before the fetch on
        // the next line, so the first result reaches initCondition. A later value builds new
        // adapters for the non-null lists in that value.
        mViewModel?.searchCondition!!.observe(this, Observer {
            initCondition(it)
        })
        mViewModel?.getSearchConsultCondition()

        // Only the name fields are read when the tap happens; the tag choices come from each
        // group's selectedList of positions.
        tvChoose.setOnClickListener {
            val postCard = ARouter
                .getInstance()
                .build("/main/searchconsultantresultactivity")
                .withString("real_name", etRealName.text.trim().toString())
                .withString("enname", etEnName.text.trim().toString())
            // If the conditions have not loaded yet, value is null and the tap does nothing, with
            // no toast and no navigation.
            mViewModel?.searchCondition!!.value?.let { condition ->

                if (condition.certificates != null && tagFlowCert.selectedList.isNotEmpty()) {
                    val list = arrayListOf<String>()
                    // Each selected position is looked up in the same list that fed the adapter.
                    // For example, positions {0, 2} over certificates [A, B, C] add A and C.
                    tagFlowCert.selectedList.forEach {
                        val item = it
                        val nameCert = condition.certificates?.get(item)
                        if (nameCert != null)
                            list.add(nameCert)
                    }
                    postCard.withStringArrayList("cert", list)
                }

                // A group is added to the extras only when its list exists and at least one of its
                // tags is selected, so an empty group adds no key.
                if (condition.areas != null && tagFlowArea.selectedList.isNotEmpty()) {
                    val list = arrayListOf<String>()
                    tagFlowArea.selectedList.forEach {
                        val item = it
                        // Areas are QuestionItemModel entries, and an entry with a null id is
                        // dropped from the list that gets sent.
                        val areaCert = condition.areas?.get(item)?.id
                        if (areaCert != null)
                            list.add(areaCert)
                    }
                    postCard.withStringArrayList("area", list)
                }

                if (condition.therapies != null && tagFlowTherapies.selectedList.isNotEmpty()) {
                    val list = arrayListOf<String>()
                    tagFlowTherapies.selectedList.forEach {
                        val item = it
                        // This follows the same rule as areas: the id is sent, not the name, and
                        // null ids are skipped.
                        val therapiesCert = condition.therapies?.get(item)?.id
                        if (therapiesCert != null)
                            list.add(therapiesCert)
                    }
                    postCard.withStringArrayList("therapies", list)
                }


                // Selecting any tag adds a third key, so the search goes ahead even when both
                // names are blank. For example, two blank names plus one area gives a size of 3.
                // isBlank on the untrimmed text matches the trim that was applied when the extras
                // were built.
                val bundle = postCard.extras
                // Both name extras are always set, so a search without input leaves only those two, blank
                if (bundle.isEmpty || (bundle.size() == 2 && etRealName.text.isBlank() && etEnName.text.isBlank())) {
                    // The user stays on the form with the current input and selections kept.
                    ToastUtils.showShort("请提供咨询师信息")
                    return@setOnClickListener
                }


                // This is reached only when at least one name or one tag group has a value.
                postCard.navigation()
            }
        }
    }

    /**
     * Each non-null list in the condition replaces the adapter of its group. A null list leaves
     * that group's current adapter as it was.
     */
    fun initCondition(it: SearchConsultCondition) {

        it.certificates?.let {
            tagFlowCert.adapter = object : TagAdapter<String>(it) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    // tagFlowCert is passed only as the inflation parent for layout params, with
                    // attachToRoot false, and those params are replaced a few lines below.
                    val tv = LayoutInflater.from(this@SearchConsultantActivity)
                        .inflate(
                            R.layout.adapter_question_multi_tag,
                            tagFlowCert,
                            false
                        ) as TextView
                    tv.text = t
                    val lp =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                    // The margin is half of 20 dp in pixels; at density 3.0 it is 60 / 2 = 30 px.
                    // It is applied to the left and bottom sides only, to space tags within a row
                    // and between rows.
                    val margin = TagFlowLayout.dip2px(this@SearchConsultantActivity, 20f) / 2
                    lp.setMargins(margin, 0, 0, margin)
                    tv.layoutParams = lp
                    return tv
                }

                // The super call runs first, then the tag returns to a white background with dark
                // text.
                override fun unSelected(position: Int, view: View) {
                    super.unSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_radius_white_background)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.color171717))
                }

                // A selected tag is shown inverted, with a dark background and white text.
                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_171717_radius_back)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.white))
                }
            }
        }

        it.areas?.let {
            // Items are nullable. A null item is still given a tag view, but no name is set on it.
            tagFlowArea.adapter = object : TagAdapter<QuestionItemModel?>(it) {
                override fun getView(parent: FlowLayout?, position: Int, t: QuestionItemModel?): View {
                    val tv = LayoutInflater.from(this@SearchConsultantActivity)
                        .inflate(
                            R.layout.adapter_question_multi_tag,
                            tagFlowCert,
                            false
                        ) as TextView
                    // For a null item, the text stays as whatever the inflated layout provides.
                    t?.let {
                        tv.text = it.name
                    }
                    val lp =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                    val margin = TagFlowLayout.dip2px(this@SearchConsultantActivity, 20f) / 2
                    lp.setMargins(margin, 0, 0, margin)
                    tv.layoutParams = lp
                    return tv
                }

                override fun unSelected(position: Int, view: View) {
                    super.unSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_radius_white_background)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.color171717))
                }

                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_171717_radius_back)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.white))
                }
            }
        }
        // Therapy tags use the same view, spacing and selection styling as the area tags.
        it.therapies?.let {
            tagFlowTherapies.adapter = object : TagAdapter<QuestionItemModel?>(it) {
                override fun getView(parent: FlowLayout?, position: Int, t: QuestionItemModel?): View {
                    val tv = LayoutInflater.from(this@SearchConsultantActivity)
                        .inflate(
                            R.layout.adapter_question_multi_tag,
                            tagFlowCert,
                            false
                        ) as TextView
                    t?.let {
                        tv.text = it.name
                    }
                    val lp =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                    // Every tag view uses the same spacing, so all three groups line up the same
                    // way.
                    val margin = TagFlowLayout.dip2px(this@SearchConsultantActivity, 20f) / 2
                    lp.setMargins(margin, 0, 0, margin)
                    tv.layoutParams = lp
                    return tv
                }

                override fun unSelected(position: Int, view: View) {
                    super.unSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_radius_white_background)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.color171717))
                }

                // The look of a tag follows its selection state, which the click handler reads
                // back through selectedList.
                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    view.setBackgroundResource(R.drawable.shape_6_171717_radius_back)
                    (view as TextView).setTextColor(ContextCompat.getColor(this@SearchConsultantActivity, R.color.white))
                }
            }
        }
    }


}
