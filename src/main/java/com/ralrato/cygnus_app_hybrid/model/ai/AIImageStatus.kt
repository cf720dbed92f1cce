/*
 * Maps each AI image state to an integer status code; EMPTY carries null instead of a code.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

enum class AIImageStatus(val status: Int?) {
    COMPLETE(3),
    LOADING(1),
    FAIL(2),
    EMPTY(null)
}
