package com.ralrato.cygnus_app_hybrid.model.ai

/**
 * Groups a list of AITopicsListItem entries under a single date string.
 */
data class AITopicsModel(
    val date:String,
    val topics:List<AITopicsListItem>

)
