/*
 * Screen that lists eleven crisis hotlines built in code and dials the chosen one on tap.
 * initView, called through BaseActivity, sets the title, configures the RecyclerView, hands a
 * freshly built list to the adapter, and registers a click listener. That listener reads the phone
 * number from the same list by position, so the on-screen order and the lookup order must stay
 * identical.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.PhoneUtil
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.CrisisInterventionAgencyAdapter
import com.ralrato.cygnus_app_hybrid.databinding.ActivityCrisisInterventionAgencyBinding
import com.ralrato.cygnus_app_hybrid.model.CrisisInterventionAgencyModel

class CrisisInterventionAgencyActivity :
    BaseActivity<BaseViewModel, ActivityCrisisInterventionAgencyBinding>() {

    /**
     * Nullable but assigned in initView; every !! below relies on that assignment happening first.
     */
    var recyclerView: RecyclerView? = null

    var adapter: CrisisInterventionAgencyAdapter? = null


    override fun getInflater(): (LayoutInflater) -> ActivityCrisisInterventionAgencyBinding =
        ActivityCrisisInterventionAgencyBinding::inflate

    override fun initView() {
        setTitleStr(R.string.crisis_intervention_agency)

        // rv_data must exist in the layout inflated through getInflater's binding, or the !! calls
        // that follow throw.
        recyclerView = findViewById(R.id.rv_data)

        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.edgeEffectFactory = DefaultEdgeEffectFactory()
        recyclerView!!.addItemDecoration(DefaultItemDecoration(30))

        adapter = CrisisInterventionAgencyAdapter()
        recyclerView!!.adapter = adapter

        val list = ArrayList<CrisisInterventionAgencyModel>()
        // Each entry holds a display name, a phone string dialed exactly as written (spaces and
        // dashes included), and a service-hours label.
        val item1 = CrisisInterventionAgencyModel("北京心理危机研究与干预中心","8008101117","24 小时热线")
        val item2 = CrisisInterventionAgencyModel("上海心理援助热线电话","021962525","24 小时热线")
        val item3 = CrisisInterventionAgencyModel("深圳市心理危机干预中心","0755 25629459","08:00 ~ 23:00")
        val item4 = CrisisInterventionAgencyModel("广州市心理危机干预中心","020 81899120","24 小时热线")
        val item5 = CrisisInterventionAgencyModel("青海省心理援助热线","09718140371","24 小时热线")
        val item6 = CrisisInterventionAgencyModel("江苏省心理危机干预热线","02583712977","24 小时热线")
        val item7 = CrisisInterventionAgencyModel("四川省心理危机干预中心热线","02896008","24 小时热线")
        val item8 = CrisisInterventionAgencyModel("重庆市心理援助热线","023963201","24 小时热线")
        val item9 = CrisisInterventionAgencyModel("天津市心理危机干预热线","02288188858","09:00 ~ 17:00")
        val item10 = CrisisInterventionAgencyModel("长春市心理援助热线","0431-89685000","24 小时热线")
        val item11 = CrisisInterventionAgencyModel("青岛市心理危机干预中心","0532-85659516","24 小时热线")

        list.add(item1)
        list.add(item2)
        // item4 is added before item3, so position 2 is the Guangzhou entry and position 3 the
        // Shenzhen one; the tap handler follows this list order, not the variable numbering.
        list.add(item4)
        list.add(item3)
        list.add(item5)
        list.add(item6)
        list.add(item7)
        list.add(item8)
        list.add(item9)
        list.add(item10)
        list.add(item11)

        adapter!!.setNewInstance(list)

        // Tapping an entry dials that agency's hotline
        adapter!!.setOnItemClickListener { adapter1, view, position ->
            PhoneUtil.callPhone(this,list[position].phone)
        }
    }


}
