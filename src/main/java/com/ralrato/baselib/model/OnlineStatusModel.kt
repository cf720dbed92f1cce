/*
 * Holds a result code, a numeric error message and a status value.
 */
package com.ralrato.baselib.model

data class OnlineStatusModel(
    var code:Int,
    var errorMessage:Int,
    var status:Int)
