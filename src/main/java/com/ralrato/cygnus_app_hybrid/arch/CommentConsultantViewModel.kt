/*
 * Posts a consultant comment over HTTP through the base class's launchSimple and publishes the
 * response's data string to commentConsultant, while a null result leaves the LiveData untouched.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.CommentConsultantBody
import com.ralrato.baselib.http.HttpRequest

class CommentConsultantViewModel : BaseViewModel() {
    var commentConsultant = MutableLiveData<String>()

    fun submitCommentInfo(body: CommentConsultantBody) {
        launchSimple({
            HttpRequest.commentConsultant(body)
        }, { result ->
            result?.run {
                commentConsultant.value = result.data
            }
        })
    }
}
