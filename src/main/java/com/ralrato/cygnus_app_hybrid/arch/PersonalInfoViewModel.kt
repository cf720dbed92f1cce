/*
 * Backs the personal-info screen: each public method runs a network call through the inherited
 * launch helpers and publishes the outcome into a LiveData that the view observes. archiveInfo is
 * the shared state. changePersonalInfo and uploadAvatarImage edit the object it currently holds in
 * place, and getArchiveInfo_2 replaces it with the server copy and also writes it to the local
 * cache. Edits do nothing until archiveInfo has been loaded at least once.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.constant.RequestSceneEnum
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.UserConsultAnswerModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorArchiveInfoModel
import okhttp3.MultipartBody

/**
 * 个人信息页面逻辑类
 * @property archiveInfo LiveData<VisitorArchiveInfoModel> 档案信息
 * @property changeInfoResult LiveData<String> 信息提交成功后存入返回字段
 */
class PersonalInfoViewModel : ValidContentCheckViewModel() {

    /**
     * updateCacheArchiveInfo edits the held object without setting a new value, so observers are
     * only notified when getArchiveInfo_2 sets it later.
     */
    val archiveInfo = MutableLiveData<VisitorArchiveInfoModel>()

    /**
     * Both submit methods post here, so an observer cannot tell which call failed.
     */
    var submitInfoError = MutableLiveData<Throwable>()

    var changeInfoResult = MutableLiveData<String>()

    var writeAnswerCriticalScreeningQuestionResult = MutableLiveData<String>()

    // 提交问卷作答
    fun writeAnswerCriticalScreeningQuestion(body: UserConsultAnswerModel) {
        // Only the response's data field is posted, and no failure callback is passed.
        launchSimple({ HttpRequest.writeAnswerCriticalScreeningQuestion(body) }, { writeAnswerCriticalScreeningQuestionResult.value = it.data })
    }

    //提交个人信息（不修改本地档案缓存值）
    fun changePersonalInfoSimple(body: SubmitInfoBody) {
        // Sends the same request as changePersonalInfo but shows no loading dialog and leaves the
        // held archive unchanged.
        launchWithToashLoadingDialog(
            request = {
                VisitorHttpRequest.changePersonalInfo(body)
            },
            onSuccess = {
                it?.let {
                    //提交成功后保存返回的信息
                    changeInfoResult.value = it.data
                }
            },
            onFail = { err ->
                submitInfoError.value = err
            },
            invokeOnFinal = {
            },
            showLoadingDialog = false,
            showErrToast = true
        )
    }

    //提交个人信息（本地更新档案数据）
    fun changePersonalInfo(body: SubmitInfoBody) {
        launchWithToashLoadingDialog(
            request = {
                VisitorHttpRequest.changePersonalInfo(body)
            },
            onSuccess = {
                it?.let {
                    //修改成功后，使用提交的值更新当前缓存的档案对象
                    updateCacheArchiveInfo {
                        // A null submitted field keeps the held value; for example, a body with
                        // only sex set keeps the old birth.
                        it.birth = body.birth ?: it.birth
                        it.visitorNicknameInfo.nickname = body.nickName ?: it.name
                        it.sex = body.sex ?: it.sex
                        // The avatar is copied as submitted, with no fallback to the held value.
                        it.visitorAvatarInfo.avatar = body.avatar
                    }
                    //重新获取一遍个人信息
                    getArchiveInfo_2()
                }
            },
            onFail = { err ->
                submitInfoError.value = err
            },
            invokeOnFinal = {
            },
            showLoadingDialog = true,
            showErrToast = true
        )
    }

    //获取档案信息
    fun getArchiveInfo_2() {
        // On failure, the locally cached archive is posted instead, so the screen can still show
        // the last saved data.
        launchSimple(
            request = {
                VisitorHttpRequest.getVisitorArchiveInfo()
            },
            onSuccess = { it ->
                it?.let {
                    // A response whose data is null leaves both archiveInfo and the cache
                    // unchanged.
                    it.data?.let {
                        archiveInfo.value = it
                        //存本地
                        CacheUtil.get().writeSelfVisitorArchiveInfo(it)
                    }
                }
            },
            showErrToast = true,
            showLoadingDialog = true,
            onFail = { errMsg ->
                Log.d("PersonalInfoVM", "error when getArchiveInfo(), check msg=$errMsg")
                //获取失败后，尝试使用本地缓存的档案信息数据
                archiveInfo.value = CacheUtil.get().getSelfArchiveInfo()
            }
        )
    }

    //上传头像图片
    fun uploadAvatarImage(file: MultipartBody.Part): MutableLiveData<String> {
        // A new LiveData is made for each call, so each caller observes only its own upload.
        val result = MutableLiveData<String>()
        launchSimple(
            request = {
                VisitorHttpRequest.uploadImage(file, RequestSceneEnum.VISITOR_UPLOAD_AVATAR.value)
            },
            onSuccess = { it ->
                result.value = it?.data
                //上传完成后更新缓存的档案对象
                result.value?.let { avatarVal ->
                    updateCacheArchiveInfo {
                        // This edit is skipped when the upload returns no data or when archiveInfo
                        // is still empty.
                        it.visitorAvatarInfo.avatar = avatarVal
                    }
                }
            }
        )
        // Returned before the upload finishes; the value is set later, on success.
        return result
    }

    //更新当前缓存的档案对象
    private fun updateCacheArchiveInfo(action: (VisitorArchiveInfoModel) -> Unit = { _ -> }) {
        // With no archive loaded yet, the action never runs, so any edit made before
        // getArchiveInfo_2 first succeeds is dropped.
        val iniD: VisitorArchiveInfoModel? = archiveInfo.value
        iniD?.let {
            action.invoke(iniD)
        }
    }
}
