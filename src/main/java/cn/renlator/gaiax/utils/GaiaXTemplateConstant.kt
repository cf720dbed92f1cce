/*
 * Names the template biz ids, the asset paths of the template data JSON files and the template ids
 * paired with them; each data path is built at compile time from the private TemplateDataPath
 * prefix.
 */
package cn.renlator.gaiax.utils

object GaiaXTemplateConstant {


    const val TemplateBizId = "gaiax_template/template"
    const val TemplateRemoteBizId = "remote"

    /**
     * Ends with a slash so it can be prefixed directly, e.g. gaiax_template/data/end_line.json.
     */
    private const val TemplateDataPath = "gaiax_template/data/"

    // 咨客端视频通话页面提示
    const val ConsultantVideoPreTipsData = "${TemplateDataPath}consultant_video_chat_tips.json"
    /**
     * Used for both the consultant and the visitor video tips data; no separate visitor template
     * id is declared.
     */
    const val VideoPreTipsTemplateId = "video_chat_tips_root"


    // 来访者端视频通话页面提示
    const val VisitorVideoPreTipsData = "${TemplateDataPath}visitor_video_chat_tips.json"


    // 轻咨询计划介绍页面节点列表
    const val ConsultingPlanIntroData = "${TemplateDataPath}n_weeks_plan.json"
    const val ConsultingPlanIntroTemplateId = "consulting_plan_root"


    // 开启咨询按钮上拉列表
    const val StartConsultationActionData =
        "${TemplateDataPath}start_consultation_action_list.json"
     const val StartConsultationActionTemplateId = "sub_template_how_2_start_consulting_action"

    // 开启咨询分享区域上拉列表
    const val StartConsultationReadingListData =
        "${TemplateDataPath}start_consultation_reading_list.json"
    const val StartConsultationReadingListTemplateId = "sub_template_how_2_start_consulting"

    // 结束线
    const val EndLineListData =
        "${TemplateDataPath}end_line.json"
    const val EndLineTemplateId = "sub_template_page_dead_line"
}
