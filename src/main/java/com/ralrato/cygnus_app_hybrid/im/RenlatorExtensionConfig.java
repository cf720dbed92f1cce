/*
 * Chooses the input-panel plugins for a chat. The file plugin is always offered, and video is
 * added only for visitors outside the assistant group.
 */
package com.ralrato.cygnus_app_hybrid.im;

import com.ralrato.baselib.utils.RoleType;
import com.ralrato.baselib.utils.VisitorCacheUtils;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.VideoPlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RenlatorExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {

        List<IPluginModule> mList = new ArrayList<>(3);
        mList.add(new FilePlugin());

        // `Objects.equals` tolerates a null `targetId` or group ID. Video needs both a
        // non-assistant target and a visitor role, so a visitor opening the assistant group sees
        // only the file plugin.
        if (!Objects.equals(targetId, VisitorCacheUtils.INSTANCE.getAssistantGroupId())
                && RoleType.Companion.thisIsVisitor()) {
            mList.add(new VideoPlugin());
        }

        return mList;
    }

}
