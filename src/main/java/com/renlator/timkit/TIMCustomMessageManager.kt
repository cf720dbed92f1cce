/*
 * Turns a tapped custom chat message into a RenlatorCustomMessageBizBean that tells the caller
 * what the tap should do: open a web link, run a typed action, or show a tip. convertMessageParams
 * is the only public entry point. It builds the bean from the message id and button text, picks a
 * CustomMsgType from the type string, and hands the bean to one private helper that fills fields
 * from the cast message bean. The system, weak and schedule helpers branch further on the numeric
 * message id, and the system and risk helpers also look at the clicked view's tag. The object
 * keeps no state beyond a log tag, so calls are independent and can come in any order.
 */
package com.renlator.timkit

import android.view.View

import cn.renlator.base.tools.Logger

import com.renlator.timkit.bean.CustomMsgType
import com.renlator.timkit.bean.RenlatorConsultantBiz
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.renlator.timkit.bean.RenlatorCustomMessageBizTip
import com.renlator.timkit.bean.RenlatorRiskAction
import com.renlator.timkit.bean.RenlatorRiskBiz
import com.renlator.timkit.bean.RenlatorScheduleAction
import com.renlator.timkit.bean.RenlatorScheduleBiz
import com.renlator.timkit.bean.RenlatorSystemAction
import com.renlator.timkit.bean.RenlatorSystemBiz
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorConsultantCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorExamMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorRiskMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorScheduleMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorShareMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorSystemMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorWeakMessageBean

/**
 * Singleton with no mutable fields: every call builds and returns its own bean, and nothing is
 * carried from one tap to the next.
 */
object TIMCustomMessageManager {
    /**
     * Used by most log calls here; the closing log in convertSystemMsgType passes the same text as
     * a literal instead.
     */
    private const val TAG = "TIMCustomMessageManager"
    /**
     * Maps a custom message type string and business message id to a RenlatorCustomMessageBizBean.
     * Each type string requires messageBean to be the matching Renlator*MessageBean: the branch
     * helpers cast without a type check, so a null or mismatched bean throws rather than
     * returning.
     */
    fun convertMessageParams(
        type: String?,
        messageId: Int,
        view: View?,
        messageBean: TUIMessageBean?,
        btnText: String?
    ): RenlatorCustomMessageBizBean {
        // The button text is set before dispatch, so a bean for an unrecognised type still carries
        // messageId and clickBtn.
        val bizBean = RenlatorCustomMessageBizBean(messageId)
        bizBean.clickBtn = btnText
        // Matching is by exact string equality. A null or unlisted type hits no branch, so this
        // method never sets type and no helper runs.
        when (type) {
            "Renlator:ShareMsg" -> {
                bizBean.type = CustomMsgType.SHARE_MSG
                convertShareMsgType(bizBean, messageBean)
            }

            "Renlator:ExamShareMsg" -> {
                bizBean.type = CustomMsgType.EXAM_MSG
                convertExamMsgType(bizBean, messageBean)
            }

            "Renlator:ConsultantCardMsg" -> {
                bizBean.type = CustomMsgType.CONSULTANT_CARD_MSG
                convertConsultantCardMsgType(bizBean, messageBean)
            }

            "Renlator:ScheduleMsg" -> {
                bizBean.type = CustomMsgType.SCHEDULE_MSG
                // The schedule, system and weak helpers also receive messageId because the action
                // depends on which business message was tapped.
                convertScheduleMsgType(messageId, bizBean, messageBean)
            }

            "Renlator:SystemMsg" -> {
                bizBean.type = CustomMsgType.SYSTEM_MSG
                convertSystemMsgType(messageId, view, bizBean, messageBean)
            }

            "Renlator:WeakMsg" -> {
                bizBean.type = CustomMsgType.WEAK_MSG
                convertWeakMsgType(messageId, bizBean, messageBean)
            }

            "Renlator:RiskReportMsg" -> {
                bizBean.type = CustomMsgType.RISK_MSG
                // The risk helper gets the view but not messageId; only the view's tag chooses its
                // action.
                convertRiskMsgType(view, bizBean, messageBean)
            }
        }
        return bizBean
    }

    /**
     * 根据 messageId 和点击的 view tag 决定系统消息的跳转动作或链接
     */
    private fun convertSystemMsgType(
        messageId: Int,
        view: View?,
        bizBean: RenlatorCustomMessageBizBean,
        messageBean: TUIMessageBean?
    ) {
        // Throws if the bean is null or not a RenlatorSystemMessageBean; the uri reads below stay
        // null-tolerant only past this cast.
        val message = messageBean as RenlatorSystemMessageBean
        when (messageId) {
            // Id 29 sets both an action and the main button's link, so the caller receives both.
            29 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.JOIN_VIDEO)
                bizBean.webUrl = message.systemMessage?.mainButton?.uri
            }

            // These ids copy only the main button uri. Unlike the else branch, they do not fall
            // back to other buttons, so a missing main uri leaves webUrl null.
            82,
            103,
            105,
            106,
            107,
            109,
            143,
            147 -> {
                bizBean.webUrl = message.systemMessage?.mainButton?.uri
            }

            186 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONTENT_AUTHORIZATION)
            }

            // Ids 178 and 179 pair the main button link with RISK_ALERT; 214 pairs it with
            // RETRY_AI_PAINT.
            178, 179 -> {
                bizBean.webUrl = message.systemMessage?.mainButton?.uri
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.RISK_ALERT)
            }

            214 -> {
                bizBean.webUrl = message.systemMessage?.mainButton?.uri
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.RETRY_AI_PAINT)

            }

            134 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CHANGE_CONSULTANT)
            }

            85 -> {
                // The tag is compared with equals, so it must be a String equal to "nav". A null
                // view, a missing tag or any other tag leaves systemBiz null for id 85.
                if (view?.tag == "nav") {
                    bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CHOOSE_CONSULTANT)

                } else if (view?.tag == "positive") {
                    bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONSULT_PLAN)

                }
            }

            52 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.PRIVACY_SETTING)
            }

            35,
            39,
            122 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONSULT_PLAN)
            }

            53 -> {
                // Id 53 uses the same "nav"/"positive" split as 85. Only the "nav" action differs
                // (PERSONAL_REPORT), while "positive" again gives CONSULT_PLAN.
                if (view?.tag == "nav") {
                    // 查看报告
                    bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.PERSONAL_REPORT)
                } else if (view?.tag == "positive") {
                    bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONSULT_PLAN)
                }
            }

            144 -> {
                // Id 144 looks at different tags: "single_button" gives an action, while
                // "bottom_hint" reads the bottom button's uri instead of the main one.
                if (view?.tag == "single_button") {
                    bizBean.systemBiz =
                        RenlatorSystemBiz(RenlatorSystemAction.SHARE_REPORT_2_ASSISTANT)
                } else if (view?.tag == "bottom_hint") {
                    bizBean.webUrl = message.systemMessage?.bottomButton?.uri
                }
            }

            98 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONSULT_TARGET)
            }

            124 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.CONSULT_TAB)
            }

            56,
            58,
            59 -> {
                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.ASSIGN_CONSULTANT)
            }

            171 -> {

                bizBean.systemBiz = RenlatorSystemBiz(RenlatorSystemAction.APPOINTMENT_SCHEDULE)

            }

            else -> {
                // 依次取主按钮、第一个子按钮、最后一个子按钮、底部按钮中第一个非空的链接
                if (!(message.systemMessage?.mainButton?.uri.isNullOrEmpty())) {
                    // isNullOrEmpty treats "" like null. For example, a main uri of "" with a
                    // first sub-button uri of "a" gives webUrl "a".
                    bizBean.webUrl = message.systemMessage?.mainButton?.uri
                    Logger.d(TAG, "mainButton ：" + bizBean.webUrl)
                } else if (!(message.systemMessage?.subButtonGroup
                        ?.firstOrNull()
                        ?.uri
                        .isNullOrEmpty())
                ) {
                    // first() cannot throw here, because the check above proved the group is
                    // non-empty.
                    bizBean.webUrl = message.systemMessage?.subButtonGroup?.first()?.uri
                    Logger.d(TAG, "subButtonGroup first ：" + bizBean.webUrl)
                } else if (!(message.systemMessage?.subButtonGroup
                        ?.lastOrNull()
                        ?.uri
                        .isNullOrEmpty())
                ) {
                    // This branch only helps when the group has two or more entries. With a single
                    // entry, first and last are the same button, whose uri already failed the
                    // check above. If no candidate matches, webUrl stays unset.
                    bizBean.webUrl = message.systemMessage?.subButtonGroup?.last()?.uri
                    Logger.d(TAG, "subButtonGroup last ：" + bizBean.webUrl)
                } else if (!(message.systemMessage?.bottomButton
                        ?.uri
                        .isNullOrEmpty())
                ) {
                    bizBean.webUrl = message.systemMessage?.bottomButton?.uri
                    Logger.d(TAG, "bottomButton ：" + bizBean.webUrl)
                }
            }
        }
        // Runs after every branch, including ids that set neither webUrl nor systemBiz, so both
        // null values show up in the log.
        Logger.d(
            "TIMCustomMessageManager",
            "messageId:" + messageId + "  , webUrl :" + bizBean.webUrl + "  , sysBiz = " + (bizBean.systemBiz?.systemAction)
        )
    }

    private fun convertWeakMsgType(
        messageId: Int,
        bizBean: RenlatorCustomMessageBizBean,
        messageBean: TUIMessageBean?
    ) {
        // Throws if the bean is null or not a RenlatorWeakMessageBean. Unlisted ids leave the bean
        // without tip or link.
        val weakMessageBean = messageBean as RenlatorWeakMessageBean
        when (messageId) {
            74 -> {
                // Id 74 sets only a fixed tip with a title and a hint, and no link.
                bizBean.tipEvent =
                    RenlatorCustomMessageBizTip("视频意外中断？", "通话日程提醒消息中点击「发起通话」重新发起通话")
            }

            75 -> {
                // The uri is read twice, once for the log and once for the assignment, so both
                // show the same value. Id 194 repeats this branch exactly.
                val uri = weakMessageBean.weakMessage?.link?.uri
                Logger.d(TAG, "跳转路径：" + uri)
                bizBean.webUrl = weakMessageBean.weakMessage?.link?.uri

            }

            194 -> {
                val uri = weakMessageBean.weakMessage?.link?.uri
                Logger.d(TAG, "跳转路径：" + uri)
                bizBean.webUrl = weakMessageBean.weakMessage?.link?.uri
            }

            else -> {

            }
        }
    }

    private fun convertShareMsgType(bizBean: RenlatorCustomMessageBizBean, messageBean: TUIMessageBean?) {
        val message = messageBean as RenlatorShareMessageBean
        // Only the first link's uri is used. A null or empty link list gives a null webUrl, and
        // any further links are ignored.
        bizBean.webUrl = message.shareMessage?.link?.firstOrNull()?.uri
    }

    private fun convertScheduleMsgType(
        messageId: Int,
        bizBean: RenlatorCustomMessageBizBean,
        messageBean: TUIMessageBean?
    ) {
        // Throws if the bean is null or not a RenlatorScheduleMessageBean. The schedule id passed
        // below may be null, and unlisted ids leave scheduleBiz null.
        val message = messageBean as RenlatorScheduleMessageBean
        when (messageId) {
            // Each listed id pairs an action with the same schedule id field. Ids 191 and 192 map
            // to the identical START_TEXT_SCHEDULE action.
            88, 111, 173 -> {
                bizBean.scheduleBiz =
                    RenlatorScheduleBiz(RenlatorScheduleAction.ACCEPT_SCHEDULE, message.scheduleMessage?.schedule?.id)
            }

            91, 93 -> {
                bizBean.scheduleBiz =
                    RenlatorScheduleBiz(RenlatorScheduleAction.START_VIDEO, message.scheduleMessage?.schedule?.id)
            }

            192 -> {
                bizBean.scheduleBiz =
                    RenlatorScheduleBiz(RenlatorScheduleAction.START_TEXT_SCHEDULE, message.scheduleMessage?.schedule?.id)
            }

            191 -> {
                bizBean.scheduleBiz =
                    RenlatorScheduleBiz(RenlatorScheduleAction.START_TEXT_SCHEDULE, message.scheduleMessage?.schedule?.id)
            }

            193 -> {
                bizBean.scheduleBiz =
                    RenlatorScheduleBiz(RenlatorScheduleAction.END_TEXT_SCHEDULE, message.scheduleMessage?.schedule?.id)
            }

            else -> {

            }

        }
    }

    private fun convertRiskMsgType(view: View?, bizBean: RenlatorCustomMessageBizBean, messageBean: TUIMessageBean?) {
        // Throws if the bean is null or not a RenlatorRiskMessageBean. The action comes only from the
        // clicked view's tag, so a null view or unknown tag leaves riskReportBiz null.
        val riskMessageBean = messageBean as RenlatorRiskMessageBean
        // STOP_CONSULT, MEDICAL_ADVICE and IMMEDIATE_REFERRAL carry the riskEscalationId.
        // REFUND_RULE, WX_ASSISTANT and EMERGENCY_CONTACT are built from the action alone.
        if (view?.tag == "stop_service") {
            // 停止服务
            bizBean.riskReportBiz = RenlatorRiskBiz(
                RenlatorRiskAction.STOP_CONSULT,
                riskMessageBean.riskMessage?.riskEscalationId
            )
        } else if (view?.tag == "refund_rule") {
            // 退款规则
            bizBean.riskReportBiz = RenlatorRiskBiz(RenlatorRiskAction.REFUND_RULE)
        } else if (view?.tag == "wx_assistant") {
            bizBean.riskReportBiz = RenlatorRiskBiz(RenlatorRiskAction.WX_ASSISTANT)
        } else if (view?.tag == "emergency_contact") {
            bizBean.riskReportBiz = RenlatorRiskBiz(RenlatorRiskAction.EMERGENCY_CONTACT)
        } else if (view?.tag == "medical_advice") {
            bizBean.riskReportBiz = RenlatorRiskBiz(
                RenlatorRiskAction.MEDICAL_ADVICE,
                riskMessageBean.riskMessage?.riskEscalationId
            )
        } else if (view?.tag == "immediate_referral") {
            bizBean.riskReportBiz = RenlatorRiskBiz(
                RenlatorRiskAction.IMMEDIATE_REFERRAL,
                riskMessageBean.riskMessage?.riskEscalationId
            )
        }
    }

    private fun convertConsultantCardMsgType(bizBean: RenlatorCustomMessageBizBean, messageBean: TUIMessageBean?) {
        // Only the card's id is passed on; it may be null if the card payload is missing.
        val message = messageBean as RenlatorConsultantCardMessageBean
        bizBean.consultantInfo =
            RenlatorConsultantBiz(message.consultantCardMessage?.id)
    }

    private fun convertExamMsgType(bizBean: RenlatorCustomMessageBizBean, messageBean: TUIMessageBean?) {
        val message = messageBean as RenlatorExamMessageBean
        // The exam uri is copied as is, with no fallback, so a missing examMessage leaves webUrl
        // null.
        bizBean.webUrl = message.examMessage?.uri
    }
}
