/*
 * Builds the card for a custom chat message that carries a risk level: a title, an optional
 * subtitle, numbered instruction text, a stop-service button and an optional bottom help link.
 * layoutViews casts the message, reads the risk object's seq and picks one of eight branches keyed
 * on RiskEscalationLevel. Each branch sets the three visibilities and the title text and colour,
 * then builds the instruction text with SpannableStringUtil, making fixed character ranges bold
 * and clickable. Every tap, on the button or on a span, goes to the inherited
 * onItemClickListener.onCustomMessageClick with the seq (or -1), the tapped view, the message and
 * the tapped text. An exception while binding is reported through APMUtils and logged, and binding
 * stops at the point of failure.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.utils.SpannableStringUtil
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorRiskMessageBean

/**
 * Holder for RenlatorRiskMessageBean messages. All of its state is the views it looks up in
 * itemView on each bind, so whatever one bind leaves in those views is still there at the next
 * one.
 */
class RenlatorRiskMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    /**
     * The returned layout must contain tv_title, tv_second_title, tv_content, tv_stop_service and
     * tv_bottom_more. If one is missing, findViewById returns null, the first use of it throws,
     * and the catch at the end of layoutViews turns that into a report and a log line.
     */
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_risk_escalation
    }

    /**
     * seq is compared against these exact Int values. Two sets are handled side by side: 136 to
     * 139 and 158 to 161. A seq outside these eight values matches no branch in layoutViews.
     */
    object RiskEscalationLevel {
        const val LOW: Int = 136 // 咨询风险-风险升级-低
        const val HIGH: Int = 137 // 咨询风险-风险升级-高
        const val IMMEDIATELY: Int = 138 // 咨询风险-风险升级-即刻风险
        const val TEENAGER: Int = 139 // 咨询风险-风险升级-来访方未成年
        const val LOW_V2: Int = 158 // 咨询风险-风险升级-低v2
        const val MEDIUM_V2: Int = 159 // 咨询风险-风险升级-中v2
        const val HIGH_V2: Int = 160 // 咨询风险-风险升级-高v2
        const val ICU: Int = 161 // 咨询风险-风险升级-重症
    }

    /**
     * Fills the card for one message. Layout comes first, and each click handler reads
     * riskMessageBean and msg only later, when the user taps.
     */
    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        // Runs the shared base binding before the risk-specific views are filled in.
        super.layoutViews(msg, position)

        // Only exceptions raised during this bind are caught here. The click handlers created
        // below run later, outside this try.
        try {
            // If msg is null or of another type, this cast throws and nothing below runs. The risk
            // object itself may be null; every later use checks for that and falls back to -1 or
            // to no branch.
            val riskMessageBean = (msg as RenlatorRiskMessageBean).riskMessage

            // These lookups run on every bind because the holder keeps no view fields.
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvSecondTitle = itemView.findViewById<TextView>(R.id.tv_second_title)
            val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
            val tvStopService = itemView.findViewById<TextView>(R.id.tv_stop_service)
            val tvBottomMore = itemView.findViewById<TextView>(R.id.tv_bottom_more)

            // Pressing a clickable span in a TextView draws the pressed text in the highlight
            // colour. Making that colour transparent keeps the bold link text from flashing.
            tvContent.setHighlightColor(ContextCompat.getColor(itemView.context, R.color.transparent))
            // Taps on text spans reach them only through a movement method. LinkMovementMethod is
            // the platform one that sends taps to clickable spans, so the spans built below would
            // stay inert without it. tvBottomMore gets the same treatment two lines down for its
            // own link.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance())
            tvBottomMore.setHighlightColor(ContextCompat.getColor(itemView.context, R.color.transparent))
            tvBottomMore.setMovementMethod(LinkMovementMethod.getInstance())

            // The stop-service button gets its listener on every bind, whether or not the chosen
            // branch shows it. It is the only handler that reports the click through
            // Tracker.onClick before passing it on.
            tvStopService.setOnClickListener { v: View? ->
                Tracker.onClick(v)
                // Read at tap time from the captured risk object. When that object is null, the
                // receiver gets -1.
                val seq = if (riskMessageBean != null) riskMessageBean.seq else -1
                // Every control passes the same key "Renlator:RiskReportMsg". The receiver tells the
                // actions apart only by view.tag, so each handler sets the tag before calling
                // back.
                v!!.tag = "stop_service"
                // The last argument is the button's label, read when the user taps rather than
                // when the card is bound.
                onItemClickListener.onCustomMessageClick(
                    "Renlator:RiskReportMsg",
                    seq,
                    v,
                    msg,
                    tvStopService.text.toString()
                )
            }

            // The subject is null when the risk object is null, and null matches no branch. With
            // no else branch, a null or unlisted seq changes none of the views, so they keep
            // whatever state they had before this call, and nothing is thrown.
            when (if (riskMessageBean != null) riskMessageBean.seq else null) {
                // Shows the subtitle and the stop button and hides the bottom link. The
                // instructions have one clickable range. All eight branches set all three
                // visibilities, so a reused card never keeps another level's layout.
                RiskEscalationLevel.ICU -> {
                    tvSecondTitle.visibility = View.VISIBLE
                    tvBottomMore.visibility = View.GONE
                    tvStopService.visibility = View.VISIBLE

                    tvTitle.text = "来访确诊重症"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.warn))

                    tvSecondTitle.text = "请按以下步骤，终止咨询"

                    // Offsets 120 to 130 mark one ten-character range that is both clickable and
                    // bold. The handler passes substring(120, 130) of the same literal, so the
                    // text it reports is exactly the bold text. Editing any character before
                    // offset 130 means moving all three pairs of numbers together.
                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1.向来访说明，来访当前的重症确诊情况不适宜开展线上心理咨询。\n" +
                                    "2.建议来访前往当地医院就诊。\n" +
                                    "3.安抚来访因转介带来的负面情绪。\n" +
                                    "4.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                    "5.完成以上步骤后，方可前往终止咨询。"
                        )
                            .clickSpan(true, 120, 130, object : SpannableStringUtil.OnSpanClickListener {
                                // Tagged "refund_rule". The text argument is rebuilt from an
                                // identical copy of the literal, so that copy must be edited
                                // together with the displayed one.
                                override fun onSpanClick(view: View) {
                                    view.tag = "refund_rule"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.向来访说明，来访当前的重症确诊情况不适宜开展线上心理咨询。\n" +
                                                "2.建议来访前往当地医院就诊。\n" +
                                                "3.安抚来访因转介带来的负面情绪。\n" +
                                                "4.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "5.完成以上步骤后，方可前往终止咨询。").substring(120, 130)
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 120, 130)
                            .build()
                    )
                }

                // Shows all three optional views. The instructions carry three clickable ranges,
                // and the bottom link adds a fourth target.
                RiskEscalationLevel.HIGH_V2 -> {
                    tvSecondTitle.visibility = View.VISIBLE
                    tvBottomMore.visibility = View.VISIBLE
                    tvStopService.visibility = View.VISIBLE

                    tvTitle.text = "来访评估为高风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.warn))

                    tvSecondTitle.text = "请按以下步骤，终止咨询"
                    // The ranges are 34 to 41 (7 characters, medical_advice), 64 to 75 (11
                    // characters, emergency_contact) and 171 to 181 (10 characters, refund_rule).
                    // They go up in order and do not overlap, and each styleSpan repeats its
                    // clickSpan's numbers.
                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1.建议来访前往当地医院就诊。\n" +
                                    "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                    "3.告知来访您将突破保密，联系紧急联系人，查看来访紧急联系人信息。\n" +
                                    "4.向来访说明，为保障来访福祉，Renlator 阁楼无法为其提供线上心理咨询服务。\n" +
                                    "5.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                    "6.完成上述步骤并做好个案记录后，方可前往终止咨询。"
                        )
                            .clickSpan(true, 34, 41, object : SpannableStringUtil.OnSpanClickListener {
                                // The first line and the start of the second match the MEDIUM_V2
                                // text exactly, which is why its medical_advice range is also 34
                                // to 41.
                                override fun onSpanClick(view: View) {
                                    view.tag = "medical_advice"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg,
                                        ("1.建议来访前往当地医院就诊。\n" +
                                                "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                                "3.告知来访您将突破保密，联系紧急联系人，查看来访紧急联系人信息。\n" +
                                                "4.向来访说明，为保障来访福祉，Renlator 阁楼无法为其提供线上心理咨询服务。\n" +
                                                "5.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "6.完成上述步骤并做好个案记录后，方可前往终止咨询。").substring(34, 41)
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 34, 41)
                            .clickSpan(true, 64, 75, object : SpannableStringUtil.OnSpanClickListener {
                                // Tagged "emergency_contact". The reported text is substring(64,
                                // 75), 11 characters, matching the bold range set right after this
                                // listener.
                                override fun onSpanClick(view: View) {
                                    view.tag = "emergency_contact"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.建议来访前往当地医院就诊。\n" +
                                                "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                                "3.告知来访您将突破保密，联系紧急联系人，查看来访紧急联系人信息。\n" +
                                                "4.向来访说明，为保障来访福祉，Renlator 阁楼无法为其提供线上心理咨询服务。\n" +
                                                "5.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "6.完成上述步骤并做好个案记录后，方可前往终止咨询。").substring(64, 75)
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 64, 75)
                            .clickSpan(true, 171, 181, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    view.tag = "refund_rule"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.建议来访前往当地医院就诊。\n" +
                                                "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                                "3.告知来访您将突破保密，联系紧急联系人，查看来访紧急联系人信息。\n" +
                                                "4.向来访说明，为保障来访福祉，Renlator 阁楼无法为其提供线上心理咨询服务。\n" +
                                                "5.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "6.完成上述步骤并做好个案记录后，方可前往终止咨询。").substring(171, 181)
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 171, 181)
                            .build()
                    )

                    // The literal is 13 characters long, so the range 0 to 13 makes the whole line
                    // one bold link. Here the handler passes the whole literal, while the HIGH and
                    // IMMEDIATELY branches pass substring(0, 13); both give the same text.
                    tvBottomMore.text = SpannableStringUtil.Builder("如需更多支持请联系风控小组")
                        .clickSpan(true, 0, 13, object : SpannableStringUtil.OnSpanClickListener {
                            override fun onSpanClick(view: View) {
                                // Tagged "wx_assistant", the same tag the HIGH and IMMEDIATELY
                                // branches use for their bottom link.
                                view.tag = "wx_assistant"
                                onItemClickListener.onCustomMessageClick(
                                    "Renlator:RiskReportMsg",
                                    if (riskMessageBean != null) riskMessageBean.seq else -1,
                                    view,
                                    msg,
                                    "如需更多支持请联系风控小组"
                                )
                            }
                        })
                        .styleSpan(Typeface.BOLD, 0, 13)
                        .build()
                }

                // Hides the subtitle, the stop button and the bottom link. The title uses
                // func_press05 instead of warn. The two ranges are 34 to 41 for medical_advice and
                // 128 to 132 for immediate_referral.
                RiskEscalationLevel.MEDIUM_V2 -> {
                    tvSecondTitle.visibility = View.GONE
                    tvBottomMore.visibility = View.GONE
                    tvStopService.visibility = View.GONE

                    tvTitle.text = "来访评估为中风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.func_press05))

                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1.建议来访前往当地医院就诊。\n" +
                                    "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                    "3.若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                    "4.若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。"
                        )
                            .clickSpan(true, 34, 41, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    // Tagged "medical_advice". substring(34, 41) yields the same
                                    // seven characters that are made bold.
                                    view.tag = "medical_advice"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg,
                                        ("1.建议来访前往当地医院就诊。\n" +
                                                "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                                "3.若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                "4.若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").substring(
                                            34,
                                            41
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 34, 41)
                            .clickSpan(true, 128, 132, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    // Tagged "immediate_referral". substring(128, 132) is four
                                    // characters, and 128 lies in the fourth numbered line, so
                                    // edits to earlier lines move it.
                                    view.tag = "immediate_referral"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.建议来访前往当地医院就诊。\n" +
                                                "2.向来访发送并确保来访已阅读和了解《医疗建议书》。\n" +
                                                "3.若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                "4.若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").substring(
                                            128,
                                            132
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 128, 132)
                            .build()
                    )
                }

                // Uses the same title and colour as HIGH_V2 but has only one clickable range, 129
                // to 139, in its instructions. The bottom link is built the same way as in
                // HIGH_V2.
                RiskEscalationLevel.HIGH -> {
                    tvSecondTitle.visibility = View.VISIBLE
                    tvBottomMore.visibility = View.VISIBLE
                    tvStopService.visibility = View.VISIBLE

                    tvTitle.text = "来访评估为高风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.warn))

                    tvSecondTitle.text = "请按以下步骤，终止咨询"

                    // The offsets belong to this text alone. It differs from the TEENAGER text
                    // even though both use 129 to 139, so each must be checked on its own after an
                    // edit.
                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1.向来访说明，为确保咨询服务效果， Renlator 阁楼可能无法为其提供线上心理咨询服务。\n" +
                                    "2.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                    "3.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                    "4.完成以上步骤后，方可前往终止咨询。若未按步骤终止咨询继续接待来访，咨询师需承担相应后果。"
                        )
                            .clickSpan(true, 129, 139, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    // Tagged "refund_rule". It reports substring(129, 139), ten
                                    // characters.
                                    view.tag = "refund_rule"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.向来访说明，为确保咨询服务效果， Renlator 阁楼可能无法为其提供线上心理咨询服务。\n" +
                                                "2.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                                "3.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "4.完成以上步骤后，方可前往终止咨询。若未按步骤终止咨询继续接待来访，咨询师需承担相应后果。").substring(
                                            129,
                                            139
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 129, 139)
                            .build()
                    )

                    // Same 13-character bottom link as HIGH_V2; this handler reports it through
                    // substring(0, 13).
                    tvBottomMore.text = SpannableStringUtil.Builder("如需更多支持请联系风控小组")
                        .clickSpan(true, 0, 13, object : SpannableStringUtil.OnSpanClickListener {
                            override fun onSpanClick(view: View) {
                                view.tag = "wx_assistant"
                                onItemClickListener.onCustomMessageClick(
                                    "Renlator:RiskReportMsg",
                                    if (riskMessageBean != null) riskMessageBean.seq else -1,
                                    view,
                                    msg,
                                    "如需更多支持请联系风控小组".substring(0, 13)
                                )
                            }
                        })
                        .styleSpan(Typeface.BOLD, 0, 13)
                        .build()
                }

                // Plain text with no spans, so nothing in this card is tappable except views that
                // are hidden here. Assigning a plain String replaces any spannable text a previous
                // bind left in tvContent.
                RiskEscalationLevel.LOW -> {
                    tvSecondTitle.visibility = View.GONE
                    tvBottomMore.visibility = View.GONE
                    tvStopService.visibility = View.GONE

                    tvTitle.text = "来访评估为低风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.yellow))

                    tvContent.text = "1.若您可以继续接待该来访，请关注来访状态变化，并与其制定安全计划。\n" +
                            "2.若您觉得无法胜任，与来访说明情况后操作平台转介。"
                }

                // Shows all three optional views. The ranges are 22 to 33 (11 characters,
                // emergency_contact) and 164 to 174 (10 characters, refund_rule), and the bottom
                // link is the same as in HIGH_V2.
                RiskEscalationLevel.IMMEDIATELY -> {
                    tvSecondTitle.visibility = View.VISIBLE
                    tvBottomMore.visibility = View.VISIBLE
                    tvStopService.visibility = View.VISIBLE

                    tvTitle.text = "来访评估为即刻风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.warn))

                    tvSecondTitle.text = "请按以下步骤，终止咨询"

                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1.电话来访或紧急联系人，确保来访人身安全，查看来访紧急联系人信息。\n" +
                                    "2.向来访说明，为确保咨询服务效果， Renlator 阁楼可能无法为其提供线上心理咨询服务。\n" +
                                    "3.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                    "4.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                    "5.完成以上步骤后，方可前往终止咨询。若未按平台指引终止咨询继续接待来访，咨询师需承担相应后果。"
                        )
                            .clickSpan(true, 22, 33, object : SpannableStringUtil.OnSpanClickListener {
                                // Ends with the tag "emergency_contact", and that is the value the
                                // receiver reads. It reports substring(22, 33), which lies in the
                                // first numbered line.
                                override fun onSpanClick(view: View) {
                                    view.tag = 0
                                    view.tag = "emergency_contact"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.电话来访或紧急联系人，确保来访人身安全，查看来访紧急联系人信息。\n" +
                                                "2.向来访说明，为确保咨询服务效果， Renlator 阁楼可能无法为其提供线上心理咨询服务。\n" +
                                                "3.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                                "4.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "5.完成以上步骤后，方可前往终止咨询。若未按平台指引终止咨询继续接待来访，咨询师需承担相应后果。").substring(
                                            22,
                                            33
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 22, 33)
                            .clickSpan(true, 164, 174, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    view.tag = 1
                                    view.tag = "refund_rule"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.电话来访或紧急联系人，确保来访人身安全，查看来访紧急联系人信息。\n" +
                                                "2.向来访说明，为确保咨询服务效果， Renlator 阁楼可能无法为其提供线上心理咨询服务。\n" +
                                                "3.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                                "4.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "5.完成以上步骤后，方可前往终止咨询。若未按平台指引终止咨询继续接待来访，咨询师需承担相应后果。").substring(
                                            164,
                                            174
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 164, 174)
                            .build()
                    )

                    // Bottom link identical to the HIGH branch: the whole 13-character line is
                    // bold and reports tag "wx_assistant".
                    tvBottomMore.text = SpannableStringUtil.Builder("如需更多支持请联系风控小组")
                        .clickSpan(true, 0, 13, object : SpannableStringUtil.OnSpanClickListener {
                            override fun onSpanClick(view: View) {
                                view.tag = "wx_assistant"
                                onItemClickListener.onCustomMessageClick(
                                    "Renlator:RiskReportMsg",
                                    if (riskMessageBean != null) riskMessageBean.seq else -1,
                                    view,
                                    msg,
                                    "如需更多支持请联系风控小组".substring(0, 13)
                                )
                            }
                        })
                        .styleSpan(Typeface.BOLD, 0, 13)
                        .build()
                }

                // Shows the subtitle and the stop button and hides the bottom link. The only range
                // is 129 to 139, tagged refund_rule.
                RiskEscalationLevel.TEENAGER -> {
                    tvSecondTitle.visibility = View.VISIBLE
                    tvBottomMore.visibility = View.GONE
                    tvStopService.visibility = View.VISIBLE

                    tvTitle.text = "来访为未成年"
                    tvSecondTitle.text = "请按以下步骤，终止咨询"
                    // Setting the title colour after the subtitle text changes nothing; the three
                    // setters touch different properties.
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.warn))
                    tvContent.setText(
                        SpannableStringUtil.Builder("1.向来访说明，为确保咨询服务效果，Renlator 阁楼的线上心理咨询服务不面向未成年来访。\n" +
                                "2.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                "3.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                "4.完成以上步骤后，方可前往终止咨询。若未按步骤终止咨询继续接待来访，咨询师需承担相应后果。"
                        )
                            .clickSpan(true, 129, 139, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    view.tag = "refund_rule"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1.向来访说明，为确保咨询服务效果，Renlator 阁楼的线上心理咨询服务不面向未成年来访。\n" +
                                                "2.给来访提供心理热线，并建议其前往当地医院进行线下咨询。\n" +
                                                "3.告知来访其在 Renlator 阁楼的咨询方案将被终止，确保来访同意终止咨询。来访方案费用将根据使用情况退还，查看咨询终止退款规则。\n" +
                                                "4.完成以上步骤后，方可前往终止咨询。若未按步骤终止咨询继续接待来访，咨询师需承担相应后果。").substring(
                                            129,
                                            139
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 129, 139)
                            .build()
                    )
                }

                // Same title and colour as LOW, but the instructions carry two ranges: 16 to 23 (7
                // characters, medical_advice) and 111 to 115 (4 characters, immediate_referral).
                RiskEscalationLevel.LOW_V2 -> {
                    tvSecondTitle.visibility = View.GONE
                    tvBottomMore.visibility = View.GONE
                    tvStopService.visibility = View.GONE

                    tvTitle.text = "来访评估为低风险"
                    tvTitle.setTextColor(ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.yellow))

                    tvContent.setText(
                        SpannableStringUtil.Builder(
                            "1. 根据来访情况选择性向其发送《医疗建议书》\n" +
                                    "2. 若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                    "3. 若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。"
                        )
                            .clickSpan(true, 16, 23, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    // Tagged "medical_advice". It reports substring(16, 23), which
                                    // lies in the first numbered line.
                                    view.tag = "medical_advice"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1. 根据来访情况选择性向其发送《医疗建议书》\n" +
                                                "2. 若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                "3. 若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").substring(
                                            16,
                                            23
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 16, 23)
                            .clickSpan(true, 111, 115, object : SpannableStringUtil.OnSpanClickListener {
                                override fun onSpanClick(view: View) {
                                    // Tagged "immediate_referral". The reported text is counted
                                    // back from the end of the literal, from length - 5 up to
                                    // length - 1, so the last character is left out. The bold
                                    // range is fixed at 111 to 115. Both give four characters, and
                                    // they cover the same characters only while the literal's
                                    // length is 116.
                                    view.tag = "immediate_referral"
                                    onItemClickListener.onCustomMessageClick(
                                        "Renlator:RiskReportMsg",
                                        if (riskMessageBean != null) riskMessageBean.seq else -1,
                                        view,
                                        msg, ("1. 根据来访情况选择性向其发送《医疗建议书》\n" +
                                                "2. 若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                "3. 若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").substring(
                                            ("1. 根据来访情况选择性向其发送《医疗建议书》\n" +
                                                    "2. 若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                    "3. 若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").length - 5,
                                            ("1. 根据来访情况选择性向其发送《医疗建议书》\n" +
                                                    "2. 若您觉得可以胜任，则「继续咨询」，后续咨询需动态评估来访自杀风险，并做好个案记录。\n" +
                                                    "3. 若您觉得无法胜任，则告知来访进行「平台内转介」，并商量转介事宜，征得来访同意，立即转介。").length - 1
                                        )
                                    )
                                }
                            })
                            .styleSpan(Typeface.BOLD, 111, 115)
                            .build()
                    )
                }
            }
        } catch (e: Exception) {
            // Reports the exception with a fixed label. Any views set before the failure keep
            // their new values, and the rest keep their old ones.
            APMUtils.reportHighCustomException("消息UI展示异常", e)
            // Logs only the exception message under a fixed tag, not the stack trace.
            Logger.e("消息列表", "系统消息解析失败: RenlatorRiskMessageBean " + e.message)
        }
    }
}
