/*
 * Shows the user's own avatar and lets them replace it. The avatar comes from the archive record
 * cached in CacheUtil and is pushed through the view model's archiveInfo. A picker result with
 * request code 101 starts a crop. The cropped image is then compressed with Luban, uploaded as a
 * multipart part, and the returned URL is submitted through changePersonalInfo. The observer on
 * archiveInfo is attached before the cached value is assigned, so the assignment itself triggers
 * the first avatar load.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.renlator.pictureselector.PictureSelector
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.baselib.utils.immersiveStatusBarDefault
import com.ralrato.baselib.utils.setLightStatusBar
import com.ralrato.baselib.utils.setNewBackgroundColor
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityViewAvatarBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.contract.CropAvatarContract
import com.ralrato.cygnus_app_hybrid.ui.activity.contract.CropImageContractSimpleInput
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChooseSingleImageMenuDialog
import com.ralrato.cygnus_app_hybrid.utils.getUriFilePath
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import android.net.Uri
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 个人头像查看界面
 */
class ViewAvatarActivity : BaseActivity<PersonalInfoViewModel, ActivityViewAvatarBinding>() {

    /**
     * SELECT_IMAGE_DONE_REQUEST_CODE is the only request code that onActivityResult acts on. Both
     * size constants express 150 KB: 150 * 1024 = 153600 bytes for the log check, and 150 KB for
     * Luban's ignoreBy.
     */
    companion object {
        const val SELECT_IMAGE_DONE_REQUEST_CODE = 101
        const val TAG = "ViewAvatarActivity"
        private const val SIZE_BYTE_OF_150_KB = 150 * 1024
        private const val SIZE_KB_IGNORE_COMPRESS = 150
    }

    override fun getInflater(): (LayoutInflater) -> ActivityViewAvatarBinding {
        return ActivityViewAvatarBinding::inflate
    }

    override fun initView() {
        customTitleBar()
        // The dialog is created lazily, so the first click builds it and later clicks reuse the
        // same instance.
        viewBinding.btnEditAvatar.setOnClickListener {
            Tracker.onClick(it)
            editMenuDialog.show()
        }
    }

    override fun initData() {
        super.initData()

        // If mViewModel is null, nothing is observed and no avatar is shown. Each later change to
        // archiveInfo reloads the image.
        mViewModel
            ?.archiveInfo
            ?.observe(this) {
                loadAvatar(viewBinding.ivAvatar, it.avatar)
            }

        mViewModel?.archiveInfo?.value = CacheUtil.get().selfArchiveInfo // 自己的档案现在放在内存CacheUtil中
    }

    private fun loadAvatar(imageView: ImageView, avatarUrl: String?) {
        // A null or empty avatar string returns before any Glide call, so the image view keeps
        // whatever it already shows.
        val url = avatarUrl?.takeIf { it.isNotEmpty() } ?: return
        GlideUtil.loadImage(this, url, imageView)
    }

    private fun customTitleBar() {
        setTitleStr("个人头像")
        tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.text03))
        tvBack?.setTextColor(ContextCompat.getColor(this, R.color.text03))
    }

    /**
     * 返回时总是设置 RESULT_OK
     */
    override fun onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_OK even when nothing was changed.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d(TAG, "check requestCode=$requestCode")

        // Any result code other than RESULT_OK is logged and dropped before the request code is
        // looked at.
        filterErrActivityResult(resultCode) {
            when (requestCode) {
                SELECT_IMAGE_DONE_REQUEST_CODE -> {
                    // The chain stops on a null or empty list and only ever uses the first item.
                    // The mime type must begin with "image": "image/jpeg" passes, but "video/mp4"
                    // ends the chain without cropping.
                    PictureSelector.obtainMultipleResult(data)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            return@let it[0]
                        }
                        ?.takeIf {
                            it.mimeType.startsWith("image")
                        }
                        ?.let { selectedMedia ->
                            val cropImageContractInput = CropImageContractSimpleInput(Uri.parse(selectedMedia.path))

                            Log.d(TAG, "ready to start cropping: check selectedMedia=${selectedMedia.path}")

                            // Cropping runs through the launcher registered below, and its
                            // callback continues to the upload.
                            cropAvatarLauncher.launch(cropImageContractInput)
                        }
                }
                else -> {
                    Log.d(TAG, "处理范围外的RequestCode=$requestCode, with resultCode=$resultCode")
                }
            }
        }
    }

    /**
     * 上传图片到后台服务器
     */
    fun uploadImageToServer(imagePath: String) {
        // Builds a multipart part named "file" using the file's own name. Every call registers a
        // new observer on the upload LiveData, and each emitted URL is reported and then submitted
        // as the new avatar.
        val uploadImageFile = fun(imgPath: String) {
            val file = File(imgPath)
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            this.mViewModel?.uploadAvatarImage(part)?.observe(this) { // 上传头像
                    imgUrl ->
                Log.d(TAG, "上传图片完成 check imgUrl=$imgUrl")
                VisitorEventUploadManager.reportSensorData("setAvatar", null)
                val submitInfoBody = SubmitInfoBody(avatar = imgUrl)
                this.mViewModel?.changePersonalInfo(submitInfoBody)
            }
        }
        // If compression fails, the original uncompressed path is uploaded instead and the error
        // message is discarded.
        tryCompress(imagePath, { nPath -> uploadImageFile(nPath) }, { uploadImageFile(imagePath) })
    }

    private fun tryCompress(
        originImgPath: String,
        actionOnCompressSuccess: (String) -> Unit,
        actionOnCompressError: (msg: String?) -> Unit
    ) {
        // With ignoreBy(150), Luban leaves files under 150 KB uncompressed. Its callbacks then
        // forward a single path to the upload.
        Luban.with(this)
            .load(originImgPath)
            .ignoreBy(SIZE_KB_IGNORE_COMPRESS)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(cropped: File?) {
                    // This size check is only logged. The path passed on does not depend on it.
                    Log.d(TAG, "检查cropped压缩 size=${cropped?.length()}, isLargerThan150K=${(cropped?.length() ?: 0L) > SIZE_BYTE_OF_150_KB}")
                    // A null result file falls back to the original path, so the success callback
                    // always receives a usable path.
                    val compressedImagePath = cropped?.absolutePath ?: originImgPath
                    actionOnCompressSuccess.invoke(compressedImagePath)
                }

                override fun onError(e: Throwable?) {
                    actionOnCompressError.invoke(e?.message)
                }
            })
            .launch()
    }

    /**
     * Acts as a gate: action runs only for RESULT_OK, and every other code is logged as an error.
     */
    private fun filterErrActivityResult(resultCode: Int, action: () -> Unit) {
        if (resultCode != RESULT_OK) {
            Log.e(TAG, "onActivityResult with 不OK的resultCode=$resultCode")
            return
        } else {
            action.invoke()
        }
    }

    private val editMenuDialog: ChooseSingleImageMenuDialog by lazy {
        ChooseSingleImageMenuDialog(this).apply {
            // Ties the dialog to this activity as its owner.
            this.setOwnerActivity(this@ViewAvatarActivity)
        }
    }

    // 裁剪完成后取出图片路径并上传；须在 Activity 启动前注册
    private val cropAvatarLauncher = registerForActivityResult(CropAvatarContract()) { result ->
        result?.uri
            ?.let { croppedUri ->
                croppedUri.getUriFilePath(this)
            }
            ?.let { croppedImagePath ->
                Log.d(TAG, "check 裁剪后图片路径=$croppedImagePath")
                // Runs only when the crop result has a URI that resolves to a file path. Otherwise
                // nothing is uploaded.
                uploadImageToServer(croppedImagePath)
            }
    }

    /**
     * Returning false turns off the base class's default navigation bar handling, because
     * immersiveConfig sets up its own.
     */
    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so that these window settings are applied after the base
        // activity's setup.
        immersiveConfig()
    }

    private fun immersiveConfig() {
        // 沉浸式状态栏：浅色状态栏文字，黑色背景
        this.immersiveStatusBarDefault()
        this.setLightStatusBar(false)
        this.setNewBackgroundColor(R.color.black)
        // The navigation bar is configured last, after the status bar and background colour.
        this.immersiveNavigationBarTrick2()
    }

}
