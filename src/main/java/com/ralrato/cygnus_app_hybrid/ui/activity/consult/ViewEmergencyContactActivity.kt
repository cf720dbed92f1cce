/*
 * Shows a read-only list of one visitor's emergency contact details, loaded through the view
 * model. The visitor is found by looking up groupId in the cached group map. An observer on
 * emergencyContactData turns the result into four labelled rows and hands them to the adapter. The
 * request is sent only after the observer is registered.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.baselib.model.MapModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ContactUIModel
import com.ralrato.cygnus_app_hybrid.adapter.ContractPosition
import com.ralrato.cygnus_app_hybrid.adapter.EmergencyContactAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorInfoViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

class ViewEmergencyContactActivity : BaseActivity<VisitorInfoViewModel, ViewBinding>() {
    lateinit var rvData: RecyclerView
    lateinit var adapter: EmergencyContactAdapter
    var visitorInfoModel: UserInfoModel? = null
    /**
     * Filled from the "id" intent extra. It stays "" when no extra is supplied.
     */
    @Autowired
    @JvmField
    var groupId = ""
    var data = mutableListOf<MapModel>()
    override fun initView() {
        setTitleStr(R.string.emergency_contact)
        adapter = EmergencyContactAdapter(mutableListOf())
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvData.addItemDecoration(DefaultItemDecoration())

        // Whatever is cached under groupId, or null when nothing is cached there. A null visitor
        // makes the request below use an empty id.
        visitorInfoModel = CacheUtil.get().groupNameMap[groupId] as UserInfoModel?

        mViewModel?.emergencyContactData!!.observe(this, Observer {
            it?.run {
                // An empty result still produces the same four labels with blank values, so the
                // screen always shows the full form.
                if (this.isEmpty()) {
                    data.add(MapModel(getString(R.string.your_full_name), ""))
                    data.add(MapModel(getString(R.string.your_now_address), ""))
                    data.add(MapModel(getString(R.string.emergency_contact_name), ""))
                    data.add(MapModel(getString(R.string.emergency_contact_phone), ""))
                } else {
                    // Only the first contact in the list is shown. Any further entries are
                    // ignored.
                    val contactModel = this[0]
                    data.add(MapModel(getString(R.string.your_full_name), contactModel.realName))
                    data.add(MapModel(getString(R.string.your_now_address), contactModel.address))
                    data.add(MapModel(getString(R.string.emergency_contact_name), contactModel.contactRealName))
                    data.add(MapModel(getString(R.string.emergency_contact_phone), contactModel.contactPhone))
                }
                // Each row becomes a ContactUIModel with the label as key, an empty second field
                // and the value, all centred. For example, ("Name", "Li") becomes
                // ContactUIModel("Name", "", "Li", CENTER).
                adapter.setNewInstance(data.map { ContactUIModel(it.key, "", it.value, ContractPosition.CENTER) }.toMutableList())
            }
        })

        // groupId and the visitor id are passed as they are, with "" when no visitor was found.
        mViewModel?.getEmergencyContactInfo(groupId, visitorInfoModel?.id ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_view_emergency_contact
    }
}
