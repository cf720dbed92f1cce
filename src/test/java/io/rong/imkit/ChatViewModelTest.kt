/*
 * Creates a second account as the consultant and gives it a login. It is stored as the other party
 * of legacy-group in CacheUtil and that group is entered, so the view model has someone to ask
 * about. After checkOnlineStatus and a settle, the backend must have received a GET for that
 * account's status within 5000 ms, and onlineStatus must hold 1.
 */
package io.rong.imkit

import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The legacy chat view model asks the backend, through HttpRequest and its Api, whether the chat's other party is online. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class ChatViewModelTest {

    @Test
    fun onlineStatusOfTheConsultantInTheCurrentGroup() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val consultant = host.backend.newVisitor("8613900000001")
        host.backend.issueLogin(consultant)
        CacheUtil.get().writeOtherUserInfo("legacy-group", ConsultDetailModel(id = consultant.id))
        CacheUtil.get().enterGroup("legacy-group")

        val viewModel = ChatViewModel()
        viewModel.checkOnlineStatus()
        // Lets the looper and the backend run until quiet, so the request is made and its result
        // posted to the LiveData.
        host.settle()

        // On failure the message lists the backend's recorded calls, showing what was requested
        // instead.
        assertNotNull(host.backend.calls().toString(), host.backend.await("GET", "/basic/user/${consultant.id}/status", 5000))
        assertEquals(1, viewModel.onlineStatus.value!!.status)
    }
}
