/*
 * Contract for a visitor row's identity, display data, session and consult state, group info, tags
 * and risk flags.
 */
package com.ralrato.baselib.model

/**
 * 访客用户信息的基类定义
 */
interface IVisitorUserInfoModel {

    /**
     * Only visitorId and the two statuses are non-null; the other properties may be absent.
     */
    val visitorGroupId: String?
    val visitorId: String
    val visitorNickName: String?
    val visitorRemark: String?
    val itemBackgroundColor: String?
    val sessionStatus: SessionStatus
    val consultStatus: ConsultStatus
    fun isExistGroup(): Boolean
    val groupUnReadSystemMsgNum: Int?
    val visitorTagList: List<ClientTagModel>?
    fun getRiskTagList(): ArrayList<String>?
    val visitorTypeString: String?
    fun isMockData(): Boolean
    val markRelId: String?
    fun isRiskStatus(): Boolean
}
