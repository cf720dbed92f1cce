/*
 * Backs a to-do screen by loading the to-do list for the cached consultant and user ids,
 * submitting the consultant process, and reading and saving the talk preference. Each request goes
 * through the base class's launchSimple, and its callback writes the response data into the
 * matching LiveData field; commitProcess discards its response.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.TalkPreferenceModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.TodoModel

class TodoViewModel : BaseViewModel() {

    var todoData = MutableLiveData<TodoModel>()
    var talkPreferenceModel = MutableLiveData<String>()
    var changeTalkPreferenceResultModel = MutableLiveData<String>()

    fun getTodoList() {
        launchSimple(
            { VisitorHttpRequest.getTodoList(CacheUtil.get().getConsultantId(), CacheUtil.get().id) },
            { it?.let { todo -> todoData.value = todo.data } },
            true,
            false
        )
    }

    fun commitProcess() {
        launchSimple(
            { VisitorHttpRequest.commitConsultantProcess() },
            { },
            false,
            false
        )
    }

    // The saved preference travels as its JSON text (answers)
    fun getTalkPreference() {
        // When data is null, null is still assigned, so observers see the preference cleared.
        launchSimple({ HttpRequest.getTalkPreference(CacheUtil.get().id) }, { talkPreferenceModel.value = it.data?.answers })
    }

    fun setTalkPreference(model: TalkPreferenceModel) {
        // The model is serialized to a JSON string with fastjson before sending, and the returned
        // data string is handed to observers.
        launchSimple({ HttpRequest.setTalkPreference(JSON.toJSONString(model)) }, { changeTalkPreferenceResultModel.value = it.data })
    }
}
