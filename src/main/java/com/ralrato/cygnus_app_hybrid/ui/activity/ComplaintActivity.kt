/*
 * Collects a complaint reason, optional contact text and a few screenshots, then submits them
 * through ComplaintReportViewModel. initView must run first: it binds the views, enables the
 * submit button only while the reason input is valid, and sets up the picture grid, whose add slot
 * asks for permission and then opens the gallery picker. Picked images come back in
 * onActivityResult. There, each image's compressed file is uploaded as a multipart part, and the
 * adapter stores each value the upload emits. On submit, the report body is built from the inputs,
 * the target id and the adapter's stored paths, and a success result shows a toast and closes the
 * screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renlator.pictureselector.GlideKitImageEngine
import cn.renlator.pictureselector.PictureSelector
import cn.renlator.pictureselector.config.PictureMimeType

import com.ralrato.baselib.adapter.ChoosePicAdapter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ComplaintReportViewModel
import com.ralrato.cygnus_app_hybrid.body.ComplaintReportBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityComplaintBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

class ComplaintActivity : BaseActivity<ComplaintReportViewModel, ActivityComplaintBinding>() {


    // Filled from the "id" extra by the ARouter syringe
    @JvmField
    var complaintTargetId: String = ""

    /**
     * These four views are bound by findViewById in initView, so reading any of them before
     * initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var etReason: TipEditText
    lateinit var etContactWay: TipEditText
    lateinit var rvScreenShot: RecyclerView
    lateinit var tvDone: RenlatorButton
    override fun getInflater(): (LayoutInflater) -> ActivityComplaintBinding =
        ActivityComplaintBinding::inflate


    /**
     * The anonymous callbacks below refer back to this field, so it must be assigned before any
     * add or delete tap reaches them.
     */
    lateinit var adapter: ChoosePicAdapter


    override fun initView() {
        setTitleStr(R.string.complaint)
        etReason = findViewById(R.id.et_reason)
        etContactWay = findViewById(R.id.et_contact_way)
        rvScreenShot = findViewById(R.id.rv_screenshots)
        tvDone = findViewById(R.id.tv_done)

        // The Boolean the input observer passes in sets the button's enabled state directly; the
        // explicit false after it sets the starting state before any typing.
        etReason.setInputObserver {
            tvDone.isEnabled = it
        }
        tvDone.isEnabled = false


        adapter =
            object : ChoosePicAdapter(3) {


                override fun onDelete(pos: Int) {
                    adapter.removeLocalPath(pos)
                }

                override fun onAdd(pos: Int) {


                    // The gallery opens only from onGranted; because onDenied is empty, a refusal
                    // leaves the grid as it was.
                    PermissionHelper.requestPermission(
                        3,
                        object : PermissionHelper.PermissionCallback {

                            override fun onGranted() {


                                PictureSelector.create(this@ComplaintActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideKitImageEngine.create())
                                    .selectionMode(2)
                                    .maxSelectNum(adapter.getRemainSize())
                                    .previewImage(false)
                                    .imageSpanCount(3)
                                    .isGif(false)
                                    .forResult(100)
                            }

                            override fun onDenied() {
                            }

                        })


                }

            }
        rvScreenShot.adapter = adapter
        rvScreenShot.layoutManager = GridLayoutManager(this, 3)
        adapter.updateData()


        // The !! throws when mViewModel is null at this point; every emission of the report result
        // shows the success toast and leaves the screen via onBackPressed.
        mViewModel?.complaintReportResult!!.observe(this) {
            ToastUtils.showLong("提交成功，客服将尽快处理")
            onBackPressed()
        }


        tvDone.setOnClickListener {


            // When checkParams fails, nothing is sent; it has already put the error text on the
            // reason field.
            if (checkParams()) {
                val body = ComplaintReportBody()
                body.contact = etContactWay.getEditText().text.toString()
                body.content = etReason.getEditText().text.toString()
                // This stays an empty string when the launch intent had no "id" extra.
                body.issueTargetId = complaintTargetId
                // toList copies the paths, so later edits to the grid do not change the list
                // handed to the body.
                body.images = adapter.listLocalPath.toList()
                mViewModel?.complaintReport(body)

            }

        }


    }

    /**
     * Only the reason is required; the contact text and screenshots may be empty.
     */
    fun checkParams(): Boolean {
        if (TextUtils.isEmpty(etReason.getEditText().text)) {
            viewBinding.etReason.setErrorState(getString(R.string.input_complaint_reason))
            return false
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null) {
                    val isOriginal = selectList[0].isOriginal

                    // Each selected image starts its own upload, so paths reach the adapter one at
                    // a time as each upload emits.
                    selectList.forEach { media ->
                        if (media.mimeType.startsWith("image")) {
                            val path = media.path


                            val uri: String = if (path.startsWith("content://") ||
                                path.startsWith("file://")
                            ) {
                                path
                            } else {
                                "file://" + path
                            }

                            // The compressed file is the one uploaded
                            val file = File(media.compressPath)
                            val requestFile = file.asRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            )
                            // The file goes in form field "file" under its own name, with the
                            // multipart/form-data media type set on the request body.
                            val body = MultipartBody.Part.createFormData(
                                "file",
                                file.name,
                                requestFile
                            )

                            // The !! throws when mViewModel is null; each value this upload emits
                            // is appended to the grid via addPathSingle.
                            mViewModel?.uploadImage(body)!!.observe(this) {
                                adapter.addPathSingle(it)
                            }

                        } else if (media.mimeType.startsWith("video")) {

                            Uri.parse(media.path)

                        }
                    }
                }
            }
        }
    }
}
