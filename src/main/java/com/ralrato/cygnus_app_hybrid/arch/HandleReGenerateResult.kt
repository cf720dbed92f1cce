package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody

/**
 * 重新生成的结果无需处理
 */
suspend fun handleReGenerateResult(
    body: BaseResponseBody<String?>
) {

}
