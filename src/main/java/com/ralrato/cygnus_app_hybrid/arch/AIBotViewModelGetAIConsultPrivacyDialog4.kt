package com.ralrato.cygnus_app_hybrid.arch

import kotlinx.coroutines.CoroutineScope

/**
 * 空回调，不做任何处理
 */
suspend fun CoroutineScope.getAIConsultPrivacyDialog() {
}
