/*
 * Registers this service with TUICore as the provider for four extension IDs once the TUI
 * framework calls init, then answers onGetExtension queries for them. init stores the instance
 * behind getInstance before registering. Only the message pop menu ID can yield an item: a
 * MemoPopAction for text or quote messages when RoleType.thisIsConsult() is true. Every other ID
 * gets an empty list.
 */
package com.renlator.timkit

import android.content.Context

import com.renlator.timkit.renlator.pop.MemoPopAction
import com.ralrato.baselib.utils.RoleType
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean

/**
 * describe：IM拓展业务模块服务
 */
class TUIRenlatorOpService: ServiceInitializer(), ITUIExtension {

    companion object{
        /**
         * lateinit, so calling getInstance before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance:TUIRenlatorOpService
        fun getInstance(): TUIRenlatorOpService {
            return instance
        }
    }

    override fun init(context: Context) {
        instance = this
        initExtensions()
    }

    private fun initExtensions() {
        // 绑定一个监听接口，监听从其他组件获取的拓展
        TUICore.registerExtension("ChatNavigationMoreItemExtensionRenlatorID", this)

        TUICore.registerExtension("ChatInputMoreExtensionRenlatorID", this)
        TUICore.registerExtension("ChatMessagePopMenuExtensionRenlatorID", this)

        // onGetExtension has no branch for this ID, so it falls to the else case and gets an empty
        // list.
        TUICore.registerExtension("TUITranslationViewClassicID", this)
    }

    override fun onGetExtension(extensionID: String?, param: MutableMap<String, Any>?): List<TUIExtensionInfo> {
        when(extensionID){
            "ChatNavigationMoreItemExtensionRenlatorID" -> {
                return ArrayList()
            }
            "ChatInputMoreExtensionRenlatorID" -> {
                return getChatInputMoreExtensions(param)
            }
            "ChatMessagePopMenuExtensionRenlatorID" -> {
                return getMessagePopMenuExtensions(param)
            }
            else -> {
                return ArrayList()
            }
        }
    }

    private fun getMessagePopMenuExtensions(param: MutableMap<String, Any>?): List<TUIExtensionInfo> {
        val extensionList: MutableList<TUIExtensionInfo> = ArrayList()
        // A null param or a missing "ChatMessageBean" key returns an empty list early. A value
        // that is not a TUIMessageBean throws ClassCastException.
        val msg = (param?.get("ChatMessageBean") ?: return ArrayList()) as TUIMessageBean
        // Both the message type and the consultant role must hold. For example, a text message in
        // a non-consultant session gets no menu item.
        if ((msg is TextMessageBean || msg is QuoteMessageBean) && RoleType.thisIsConsult()){
            //  文本 、引用类型、顾问会话
            extensionList.add(MemoPopAction())
        }
        return extensionList
    }

    /**
     * Adds nothing, so the input more panel always receives an empty list.
     */
    private fun getChatInputMoreExtensions(param: MutableMap<String, Any>?): List<TUIExtensionInfo> {
        val extensionList: MutableList<TUIExtensionInfo> = ArrayList()
        return extensionList
    }

}
