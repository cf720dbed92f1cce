package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.reflect.TypeToken
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel

/**
 * Gson 解析医生信息响应所用的类型
 */
class AIBotViewModelGetAIConsultantInfoTypeToken : TypeToken<BaseResponseBody<AIConsultantInfoModel>>()
