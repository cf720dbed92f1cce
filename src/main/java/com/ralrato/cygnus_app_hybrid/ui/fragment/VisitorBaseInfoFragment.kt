/*
 * Shows a visitor's base information: a three-entry menu that carries the informed-consent status,
 * and two rows of tags that highlight the visitor's preferred ways and times to talk. initView
 * reads the two ids from the arguments, binds and labels the tags, fills the two ordered tag lists
 * and then calls scribe. scribe registers observers on two view-model LiveData values and then
 * asks the view model to load both for userId. When data arrives, the observers rebuild the menu
 * and highlight the matching tags. getInstance builds the argument bundle that initView depends
 * on.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.model.TalkPreferenceModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.CustomLinearMenu
import com.ralrato.cygnus_app_hybrid.ui.widget.TagView

class VisitorBaseInfoFragment : BaseFragment<VisitorProfileViewModel, ViewBinding>() {
    private lateinit var tagTextMsg: TagView
    private lateinit var tagVioceMsg: TagView
    private lateinit var tagVideoChat: TagView
    private lateinit var tagVoiceChat: TagView
    private lateinit var tagDay9_12: TagView
    private lateinit var tagDay12_16: TagView
    private lateinit var tagNight16_20: TagView
    private lateinit var tagNight20_23: TagView
    private lateinit var customMenu: CustomLinearMenu
    /**
     * Order matters here: a list index is the number that appears in the comma-separated talkWay
     * string.
     */
    private var tagTalkWay: MutableList<TagView> = ArrayList()
    /**
     * Index 0 to 3 maps to the tags added in initView, in that order, and is matched against the
     * numbers in talkTime.
     */
    private var tagTalkTime: MutableList<TagView> = ArrayList()
    private var userId: String = ""
    private var groupId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_visitor_base_info
    }


    override fun initView() {
        // The !! throws if the fragment was not created through getInstance, because the "id" and
        // "data" keys would then be missing.
        userId = arguments?.getString("id")!!
        groupId = arguments?.getString("data")!!

        tagTextMsg = findViewById(R.id.tag_text_msg)
        tagVioceMsg = findViewById(R.id.tag_voice_msg)
        tagVideoChat = findViewById(R.id.tag_video_chat)
        tagVoiceChat = findViewById(R.id.tag_voice_chat)
        tagDay9_12 = findViewById(R.id.tag_mor_9_12)
        tagDay12_16 = findViewById(R.id.tag_after_12_16)
        tagNight16_20 = findViewById(R.id.tag_night_16_20)
        tagNight20_23 = findViewById(R.id.tag_night_20_23)
        customMenu = findViewById(R.id.custom_menu)

        tagTextMsg.setContent(R.string.text_message, R.string.text_msg)
        tagVioceMsg.setContent(R.string.voice_messages, R.string.voice_message)
        tagVoiceChat.setContent(R.string.phone_line, R.string.voice_chat)
        tagVideoChat.setContent(R.string.facetime, R.string.video_chat)

        // The voice-chat tag is added before the video-chat tag, so index 2 means voice chat and
        // index 3 means video chat.
        tagTalkWay.add(tagTextMsg)
        tagTalkWay.add(tagVioceMsg)
        tagTalkWay.add(tagVoiceChat)
        tagTalkWay.add(tagVideoChat)

        tagDay9_12.setContent(R.string.day9_12)
        tagDay12_16.setContent(R.string.day12_16)
        tagNight16_20.setContent(R.string.night16_20)
        tagNight20_23.setContent(R.string.night20_23)

        tagTalkTime.add(tagDay9_12)
        tagTalkTime.add(tagDay12_16)
        tagTalkTime.add(tagNight16_20)
        tagTalkTime.add(tagNight20_23)

        // Must run after the tag lists are filled and customMenu is bound, because both observers
        // use them.
        scribe()
    }

    fun scribe() {
        //双方知情
        mViewModel?.visitorInformedConsentData!!.observe(this, Observer { model ->
            val list: MutableList<MenuItem> = ArrayList()
            // A missing model and a missing flag get the same pending label as an explicit false.
            if (model == null || model.acceptInformedConsent == null) {
                list.add(
                    MenuItem(
                        R.string.agreement, R.string.informed_consent, R.color.color1f, 0, "待同意"
                    )
                )
            } else {
                if (model.acceptInformedConsent!!) {
                    list.add(
                        MenuItem(
                            R.string.agreement,
                            R.string.informed_consent,
                            R.color.color1f,
                            0,
                            "已同意"
                        )
                    )
                } else {
                    list.add(
                        MenuItem(
                            R.string.agreement,
                            R.string.informed_consent,
                            R.color.color1f,
                            0,
                            "待同意"
                        )
                    )
                }
            }
            // These two entries, together with the consent entry above, take menu positions 0, 1
            // and 2, which the click handler below relies on.
            list.add(MenuItem(R.string.the_address_book, R.string.emergency_contact, R.color.color1f, 0))
            list.add(MenuItem(R.string.questionnaire, R.string.consultant_prefrence, R.color.color1f, 0))
            customMenu.setMenuItemList(list)
            // A new listener replaces the old one each time the consent data emits.
            customMenu.setOnItemClickListener(object : CustomLinearMenu.OnItemClickListener {
                override fun OnItemClick(position: Int, item: MenuItem) {
                    // Every branch passes groupId, not userId, as the "id" extra.
                    when (position) {
                        0 -> {
                            ARouter.getInstance().build("/main/informedconsentactivity")
                                .withString("id", groupId)
                                .navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/main/viewemergencycontactactivity")
                                .withString("id", groupId)
                                .navigation()
                        }
                        2 -> {
                            ARouter.getInstance().build("/main/RISKREPORTINTROACTIVITY")
                                .withString("id", groupId)
                                .navigation()
                        }
                    }
                }
            })
        })


        //沟通偏好
        mViewModel?.talkPreferenceModel!!.observe(this, Observer { s ->
            val model = JSON.parseObject(s, TalkPreferenceModel::class.java)
            if (model != null) {
                if (!TextUtils.isEmpty(model.talkWay)) {
                    // For example, "0,2" highlights tagTextMsg and tagVoiceChat. Each entry must
                    // be an integer from 0 to 3 so that it can index tagTalkWay.
                    val split = model.talkWay.split(",")
                    for (i in split) {
                        // Empty pieces are skipped, as in the trailing piece of "1,".
                        if (!TextUtils.isEmpty(i)) {
                            // Highlighting only adds state. Tags that are not listed keep whatever
                            // state they already have.
                            tagTalkWay[i.toInt()].setState(
                                R.color.color1f,
                                R.drawable.shape_6_radius_fff199
                            )

                        }
                    }
                }

                if (!TextUtils.isEmpty(model.talkTime)) {
                    val split = model.talkTime.split(",")
                    for (i in split) {
                        if (!TextUtils.isEmpty(i)) {
                            // For example, "3" highlights the 20-23 night tag.
                            tagTalkTime[i.toInt()].setState(
                                R.color.color1f,
                                R.drawable.shape_6_radius_fff199
                            )
                        }
                    }
                }

            }
        })

        // The loads are requested only after both observers are registered, so their results reach
        // those observers.
        getMViewModel()?.let {
            it.getInformedConsent(userId)
        }
        getMViewModel()?.let {
            it.getTalkPreference(userId)
        }
    }

    companion object {
        /**
         * visitorId is stored under "id" and becomes userId, which is used for loading. groupID is
         * stored under "data" and becomes groupId, which is used for navigation.
         */
        fun getInstance(visitorId: String, groupID: String): VisitorBaseInfoFragment {
            val fragment = VisitorBaseInfoFragment()
            val bundle = Bundle()
            bundle.putString("id", visitorId)
            bundle.putString("data", groupID)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
