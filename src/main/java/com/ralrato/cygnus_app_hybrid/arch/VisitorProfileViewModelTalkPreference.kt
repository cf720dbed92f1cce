/*
 * Fetches a visitor's talk preference; because it is private, only code in this file can call it.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest

private suspend fun loadTalkPreference(visitorId: String) = HttpRequest.getTalkPreference(visitorId)
