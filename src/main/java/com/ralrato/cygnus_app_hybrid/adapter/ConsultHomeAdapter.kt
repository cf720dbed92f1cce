package com.ralrato.cygnus_app_hybrid.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ralrato.baselib.model.ConsultHomeModel
import com.ralrato.baselib.model.JsonMessageModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.utils.TimeUtils
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.util.LinkedHashMap

/**
 * View types: 1 is a title and 4 an empty placeholder, both with String data. 2 is a conversation
 * with Conversation data. 3 has nothing to bind.
 */
class ConsultHomeAdapter : BaseMultiItemQuickAdapter<ConsultHomeModel, BaseViewHolder>(null) {

    val TAG = "ConsultHomeAdapter"

    //会话id----->会话的index
    var conversationPosition: MutableMap<String, Int> = LinkedHashMap()

    init {
        addItemType(1, R.layout.adapter_title)
        addItemType(4, R.layout.adapter_conversation_empty)
        addItemType(2, R.layout.adapter_conversation)
        addItemType(3, R.layout.adapter_consultant_manual)
    }

    override fun convert(holder: BaseViewHolder, item: ConsultHomeModel) {
        when (holder.itemViewType) {
            1 -> {
                val title = item.data as String
                holder.setText(R.id.tv_title, title)
            }
            2 -> {
                val model: Conversation = item.data as Conversation
                // Holders are recycled, so the name is cleared first. It stays empty unless
                // groupNameMap holds a user for targetId.
                holder.setText(R.id.tv_name, "")

                if (CacheUtil.get().markConversationList.contains(model.targetId)) {
                    holder.setVisible(R.id.iv_mark, true)
                } else {
                    holder.setGone(R.id.iv_mark, true)
                }

                // Maps targetId to its current row so later updates can find it. Entries are
                // overwritten on rebind and never removed here.
                conversationPosition[model.targetId] = holder.layoutPosition
                holder.setText(R.id.tv_time, TimeUtils.formatData(context, model.sentTime))
                var data: UserInfoModel?
                if ((CacheUtil.get().groupNameMap[model.targetId] as UserInfoModel?).also {
                        data = it
                    } == null) {
                    holder.setText(R.id.tv_name, "")
                }

                // remark takes priority over nickname, and both get the same suffix.
                data = CacheUtil.get().groupNameMap[model.targetId] as UserInfoModel?
                if (null != data) {
                    if (!TextUtils.isEmpty(data!!.remark)) {
                        holder.setText(R.id.tv_name, "${data!!.remark}的阁楼")
                    } else {
                        holder.setText(R.id.tv_name, "${data!!.nickname}的阁楼")
                    }
                }

                model.latestMessage?.let {
                    if (it is TextMessage) {
                        val textMessage: TextMessage = it
                        // Content that is not valid JSON leaves jsonMessageModel null, and the raw
                        // text is shown as the summary.
                        var jsonMessageModel: JsonMessageModel? = null
                        try {
                            jsonMessageModel =
                                Gson().fromJson(textMessage.content, JsonMessageModel::class.java)
                        } catch (e: Exception) {
                        }
                        if (jsonMessageModel != null) {
                            val btnType = jsonMessageModel.btnType
                            // Only btnType 47, or type 1 or 2, set a summary: the first non-empty
                            // of content, title and subTitle, else "...". Other parsed messages do
                            // not set it.
                            if (btnType != null && btnType == 47
                                || jsonMessageModel.type == 1 || jsonMessageModel.type == 2
                            ) {
                                if (!TextUtils.isEmpty(jsonMessageModel.content)) {
                                    holder.setText(R.id.tv_message_summary, jsonMessageModel.content)
                                } else if (!TextUtils.isEmpty(jsonMessageModel.title)) {
                                    holder.setText(R.id.tv_message_summary, jsonMessageModel.title)
                                } else if (!TextUtils.isEmpty(jsonMessageModel.subTitle)) {
                                    holder.setText(R.id.tv_message_summary, jsonMessageModel.subTitle)
                                } else {
                                    holder.setText(R.id.tv_message_summary, "...")
                                }
                            }
                        } else {
                            holder.setText(R.id.tv_message_summary, textMessage.content)
                        }
                    } else {
                        // Non-text messages use the summary produced by the IM kit's conversation
                        // config.
                        holder.setText(
                            R.id.tv_message_summary,
                            RongConfigCenter.conversationConfig().getMessageSummary(context, it)
                        )
                    }
                }

                // The badge is hidden when the unread count is zero.
                if (model.unreadMessageCount > 0) {
                    holder.setText(R.id.tv_unread_message_num, model.unreadMessageCount.toString())
                    holder.setVisible(R.id.tv_unread_message_num, true)
                } else {
                    holder.setVisible(R.id.tv_unread_message_num, false)
                }
            }
            3 -> {
            }
            4 -> {
                val title = item.data as String
                holder.setText(R.id.tv_title, title)
            }
        }
    }

    /**
     * With payloads, the first one must be a ConsultHomeModel. It is rebound in full through
     * convert instead of the bound item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            val item = payloads[0]
            convert(holder, item as ConsultHomeModel)
        }
    }
}
