/*
 * Submits complaint reports and uploads images through VisitorHttpRequest, returning the server's
 * string data as LiveData. The report result goes to one shared field. Each upload returns its own
 * new LiveData, so results from separate uploads stay apart.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.body.ComplaintReportBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import okhttp3.MultipartBody

class ComplaintReportViewModel :BaseViewModel(){

    var complaintReportResult = MutableLiveData<String>()

    fun complaintReport(complaintReportBody: ComplaintReportBody){
        launchSimple({
            VisitorHttpRequest.complaintReport(complaintReportBody)
        },{
            complaintReportResult.value = it?.data
        })
    }

    /**
     * Callers must observe the returned instance, since it is created fresh on every call.
     */
    fun uploadImage(file: MultipartBody.Part):MutableLiveData<String>{
        val uploadImageResult = MutableLiveData<String>()
        launchSimple({
            VisitorHttpRequest.uploadImage(file)
        },{
            // A missing response body or data field is posted as null.
            uploadImageResult.value = it?.data
        })
        return uploadImageResult
    }
}
