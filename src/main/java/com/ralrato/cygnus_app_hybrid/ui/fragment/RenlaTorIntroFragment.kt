/*
 * Shows an intro page as a vertical list of image resources, choosing the images from the TYPE
 * argument that getInstance puts in the arguments. Type 0 shows four images, a footer and the
 * bottom buy bar; type 1 shows three images. It also times page views with the Sensors Data SDK.
 * startTime runs when the page becomes visible, either in onResume with the user-visible hint set
 * or through setUserVisibleHint(true). pauseTime ends the timer in onPause or when the page is
 * hidden.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ConsultImageAdapter
import com.ralrato.cygnus_app_hybrid.databinding.FragmentRenlatorIntroBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class RenlaTorIntroFragment:BaseFragment<BaseViewModel,FragmentRenlatorIntroBinding>() {
    lateinit var rvData: RecyclerView
    lateinit var adapter: ConsultImageAdapter
    lateinit var tv_buy: TextView
    /**
     * Stays null only when the fragment has no arguments, in which case neither branch of the when
     * runs and the list stays empty.
     */
    var type:Int?=null
    lateinit var footerView: View
    lateinit var bottom: FrameLayout
    /**
     * Set by startTime and cleared by pauseTime, so a pause without a running timer sends no end
     * event.
     */
    var isStart:Boolean=false
    override fun getInflater(): (inflater: LayoutInflater, container: ViewGroup?, boolean: Boolean) -> FragmentRenlatorIntroBinding {
        return FragmentRenlatorIntroBinding::inflate
    }

    override fun initView() {
        arguments?.let {
            // getInt returns 0 when the key is missing, so a bundle without TYPE shows the type-0
            // page.
            type=it.getInt("TYPE")
        }
        rvData=findViewById(R.id.rv_data) as RecyclerView
        bottom=findViewById(R.id.bottom) as FrameLayout
        tv_buy=findViewById(R.id.tv_buy) as TextView
        adapter= ConsultImageAdapter()
        rvData.layoutManager=LinearLayoutManager(activity)
        rvData.adapter=adapter
        rvData.edgeEffectFactory= DefaultEdgeEffectFactory()
        rvData.addItemDecoration(DefaultItemDecoration(40))
        // Opens the consulting plan list through ARouter and passes from=about_renlator so the
        // target knows where the user came from.
        tv_buy.setOnClickListener {
            ARouter.getInstance()
                .build("/visitor/recommendconsultingplanlistactivity")
                .withString("from","about_renlator")
                .navigation()
        }
        when(type){
            0->{
                adapter.setNewInstance(mutableListOf(R.drawable.about_renlator_1,R.drawable.about_renlator_2,R.drawable.about_renlator_3,R.drawable.about_renlator_4))
                // Inflated with attachToRoot false, because the adapter attaches the footer
                // itself.
                footerView= LayoutInflater.from(context).inflate(R.layout.footer_view_consult_stop,rvData,false)
                adapter.addFooterView(footerView)
                bottom.visibility=View.VISIBLE
            }
            1->{
                adapter.setNewInstance(
                    mutableListOf(R.drawable.about_consult_1,R.drawable.about_consult_2,R.drawable.about_consult_3)
                )
            }
        }

    }
    companion object {
        @JvmStatic
        fun getInstance(type: Int):RenlaTorIntroFragment{
            val fragment: RenlaTorIntroFragment = RenlaTorIntroFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking the hint keeps an off-screen page in a pager from starting its timer when
        // resumed.
        if(getUserVisibleHint()){
            //神策SDK 页面浏览时长
            startTime()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(!isVisibleToUser){
            pauseTime()
        }else{
            startTime()
        }
    }

    fun startTime(){
        isStart=true
        SensorsDataAPI.sharedInstance().trackTimerStart("knowRenlatorPageView")
    }
    fun pauseTime(){
        if(!isStart){
            return
        }
        val properties= JSONObject()
        // Type 0 gets the first title; any other type, null included, gets the second.
        properties.put("\$title", if (type==0) "关于 Renlator" else "关于心理咨询")
        SensorsDataAPI.sharedInstance().trackTimerEnd("knowRenlatorPageView", properties)
        isStart=false
    }
    override fun onPause() {
        super.onPause()

        // Ending the timer here covers leaving the screen while the page is still marked visible.
        pauseTime()
    }
}
