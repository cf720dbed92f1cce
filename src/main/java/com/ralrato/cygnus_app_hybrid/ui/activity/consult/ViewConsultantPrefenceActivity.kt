/*
 * Shows a visitor's answers to consult-preference questions, one row per question. groupId picks
 * the visitor from CacheUtil's groupNameMap, and groupId and the visitor's id are sent to
 * VisitorInfoViewModel. The observed result is reshaped so that each chosen answer is flagged by
 * whether it allows customization, then passed to the adapter.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.UserAnswerConsultPreferenceItemModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesMapModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ViewConsultantPreferenceAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorInfoViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

/**
 *查看意向 => 咨询意向
 */
class ViewConsultantPrefenceActivity : BaseActivity<VisitorInfoViewModel, ViewBinding>() {
    lateinit var rvData: RecyclerView
    lateinit var adapter: ViewConsultantPreferenceAdapter
    var visitorInfoModel: UserInfoModel? = null
    @JvmField
    var groupId = ""
    var data: MutableList<UserAnswerConsultPreferencesMapModel> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.activity_view_consultant_prefence
    override fun initView() {
        setTitleStr(R.string.consultant_prefrence)
        adapter = ViewConsultantPreferenceAdapter()
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvData.addItemDecoration(DefaultItemDecoration())
        visitorInfoModel = CacheUtil.get().groupNameMap[groupId]
        getMViewModel()?.questionAnswerData!!.observe(this, Observer {
            //重新组装数据便于显示
            if (it != null) {
                val userAnswerMap = mutableMapOf<String, List<UserAnswerConsultPreferenceItemModel>>()
                val customizeAnswerMap = mutableMapOf<String, ConsultQuestionAnswerItemModel>()
                // Example: a user answer for question q1 with chosen answers a1 and a2, where q1
                // offers a1 with allowCustomize true, ends with a1 flagged true and a2 flagged
                // false.
                it.userAnswers.forEach { item ->
                    userAnswerMap[item.questionId] = item.customizeAnswers
                }
                // customizeAnswerMap is not reset per question, so an answer id found customizable
                // in an earlier question also flags matching chosen answers in later ones.
                it.questions.forEach { item ->
                    item.answers?.forEach { s ->
                        if (s.allowCustomize) customizeAnswerMap[s.id] = s
                    }
                    userAnswerMap[item.id]?.forEach { x ->
                        if (customizeAnswerMap.containsKey(x.answerId)) {
                            x.allowCustomize = true
                        } else {
                            x.allowCustomize = false
                        }
                    }
                    // A question the visitor did not answer still gets a row, with a null answer
                    // list.
                    data.add(
                        UserAnswerConsultPreferencesMapModel(
                            item.stem,
                            item.showDetailIcon,
                            userAnswerMap[item.id], item.answers
                        )
                    )
                }
                adapter.setNewInstance(data)
            }
        })
        // A groupId with no map entry leaves visitorInfoModel null, and the request then sends an
        // empty visitor id.
        getMViewModel()?.getQustionAnswer(groupId, visitorInfoModel?.id ?: "")
    }
}
