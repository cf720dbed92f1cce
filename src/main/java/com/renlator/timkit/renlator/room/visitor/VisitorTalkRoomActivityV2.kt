/*
 * Opens a group chat by packing a GroupInfo with a fixed ID into the intent extras and handing
 * those extras to a VisitorTalkRoomBaseFragment as its arguments.
 */
package com.renlator.timkit.renlator.room.visitor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

open class VisitorTalkRoomActivityV2 : AppCompatActivity() {

    private val chatFragment by lazy { VisitorTalkRoomBaseFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val chatInfo = GroupInfo()
        chatInfo.chatName = "chatting"
        chatInfo.id = "v-a-303c44de-d788-454f-bbac-0926e1117d16"

        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        intent.putExtras(bundle)
        chatFragment.arguments = intent.extras
        // Only the first creation adds the fragment; after recreation the FragmentManager restores
        // the earlier one, and adding again would stack a duplicate over it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, chatFragment)
                .commit()
        }
    }
}
