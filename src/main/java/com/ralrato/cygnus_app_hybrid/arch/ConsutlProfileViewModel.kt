/*
 * Sends a new welcome message over HTTP through launchSimple and publishes the response's message
 * text to updateWelcomeResult; a null result publishes nothing.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest

class ConsutlProfileViewModel : BaseViewModel() {

    val updateWelcomeResult = MutableLiveData<String>()

    fun updateWelcome(welcome: String) {
        launchSimple({
            HttpRequest.updateWelcome(welcome)
        }, { result ->
            result?.run {
                updateWelcomeResult.value = result.message
            }
        })
    }

}
