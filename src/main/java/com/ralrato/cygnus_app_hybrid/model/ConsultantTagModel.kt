/*
 * Wraps the list of consultant filter tags in a single object.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.baselib.model.FilterTagModel

data class ConsultantTagModel(val umsConsultantTagVoList: List<FilterTagModel>)
