/*
 * Routing helpers that open a group chat or a bot chat through TUIUtils, optionally calling
 * finishToActivity with the route path before launching.
 */
package com.renlator.timkit

import android.os.Bundle

import cn.renlator.base.tools.Logger

import com.renlator.timkit.utils.TUIUtils
import com.ralrato.tell.utils.ext.finishToActivity

/**
 *  TIM房间管理器
 */
object TIMRoomManager {
    const val TAG = "TIMRoomManager"
    /**
     * 路由到聊天群组
     *
     * @param groupID   群ID
     * @param nickName  群名
     */
    fun arouteToConversationActivityOnly(ARouterPath: String, groupID: String?, nickName: String? = null, bundle: Bundle? = null) {
        // Finishes first, then delegates with launchOnly left false, so finishToActivity runs only
        // once.
        finishToActivity(ARouterPath, true)
        arouteToConversationActivity(ARouterPath = ARouterPath, groupID = groupID, nickName = nickName, bundle = bundle)
    }

    /**
     * 路由到群聊
     *
     * @param groupID   群ID
     */
    fun arouteToConversationActivity(ARouterPath: String, groupID: String?, nickName: String? = null, bundle: Bundle? = null, launchOnly : Boolean = false) {
        if(launchOnly) {
            finishToActivity(ARouterPath, true)
        }
        Logger.d(TAG, "TIM arouteToConversationActivity $groupID")
        // A null bundle becomes an empty Bundle, and the third argument is null, whereas
        // routeToBotConversationActivity forwards locateMsgId in that position.
        TUIUtils.startGroupChat(ARouterPath ,groupID, null, nickName, bundle?: Bundle())
    }

    /**
     * 路由到言聊天
     *
     * @param chatID   言ID
     */
    fun routeToBotConversationActivity(ARouterPath : String, chatID: String?, locateMsgId: String? = null, nickName: String? = null, bundle: Bundle? = null, launchOnly : Boolean = false) {
        // Without braces only the finish call is conditional, so logging and launching always run.
        if(launchOnly)
            finishToActivity(ARouterPath, true)
        Logger.d(TAG, "TIM RouteToBotConversationActivity $chatID")
        TUIUtils.startChat(ARouterPath, chatID, locateMsgId, nickName, bundle?: Bundle())
    }
}
