/*
 * Declares a calling service that other modules obtain through ARouter as an IProvider, so they
 * depend only on this contract. Every start method takes a Context and an Int media type, and the
 * overloads differ in how participants are given.
 */
package com.ralrato.baselib.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import io.rong.imlib.model.Conversation
import java.util.ArrayList

interface CallKitService : IProvider {

    fun startSingleCall(context: Context,targetId:String,mediaType:Int)

    fun startMultiCall(context: Context,userIds: ArrayList<String>,mediaType:Int)

    fun startMultiCall(context: Context, conversationType: Conversation.ConversationType, targetId: String, mediaType:Int, userIds: ArrayList<String>)

    fun startMultiCall(context: Context, userIds: ArrayList<String>, oberverIds: ArrayList<String>, mediaType:Int)

    fun startMultiCall(context: Context, conversationType: Conversation.ConversationType, targetId: String, mediaType:Int)

    fun isInVoipCall(context: Context):Boolean

    fun checkEnvironment(context: Context, mediaType: Int):Boolean

}
