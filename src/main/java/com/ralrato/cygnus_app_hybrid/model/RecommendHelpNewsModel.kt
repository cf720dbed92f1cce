/*
 * Wraps a list of HelpNewsModel items in a single value.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.baselib.model.HelpNewsModel

data class RecommendHelpNewsModel(val data: List<HelpNewsModel>)
