/*
 * Crops an image passed in the CropImage extra bundle and returns the outcome to the caller in
 * CropImage's result format. initView reads the source URI, starts loading it asynchronously into
 * the crop view, and wires the crop button, the cancel button and back press. Listeners are
 * attached in onStart and removed in onStop, so completion callbacks reach the activity only while
 * it is started. A finished crop, or a failed load, ends the activity with RESULT_OK or
 * CropImage's error code, plus an ActivityResult built from the view's current state.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityCropAvatarBinding
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.IOException

class CropAvatarActivity : BaseActivity<BaseViewModel, ActivityCropAvatarBinding>(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {
    private var cropImageUri: Uri? = null

    override fun getInflater(): (LayoutInflater) -> ActivityCropAvatarBinding =
        ActivityCropAvatarBinding::inflate

    override fun initView() {
        // The source URI is null when the bundle is missing; otherwise it is whatever Uri the
        // bundle holds under the source key.
        cropImageUri = if (intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE) == null) {
            null
        } else {
            intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
                .getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        }

        // The inner ImageView is found by id and set to FIT_CENTER so the whole image fits in the
        // crop view.
        viewBinding.cropIv?.findViewById<ImageView>(R.id.ImageView_image)
            ?.scaleType = ImageView.ScaleType.FIT_CENTER

        // load the source image for cropping
        if (cropImageUri != null && cropImageUri != Uri.EMPTY) {
            // A null or Uri.EMPTY source skips loading, leaving the crop view without an image.
            viewBinding.cropIv?.setImageUriAsync(cropImageUri)
        }

        // The callback is enabled from the start, so every back press cancels instead of running
        // the default back handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResultCancel()
            }
        })

        viewBinding.btnDoCrop?.setOnClickListener {
            // Each click creates a new temp file as the output; the result arrives through
            // onCropImageComplete.
            viewBinding.cropIv?.saveCroppedImageAsync(buildOutputUri())
        }
        viewBinding.btnCancelCrop?.setOnClickListener {
            setResultCancel()
        }
    }

    /** 获取裁剪文件*/
    private fun buildOutputUri(): Uri {
        return try {
            // createTempFile puts random characters between the prefix and suffix, for example
            // cropped123.jpg, so repeated crops do not overwrite each other.
            val outputFile = File.createTempFile("cropped", ".jpg", cacheDir)
            Uri.fromFile(outputFile)
        } catch (e: IOException) {
            // The IOException is rethrown unchecked, so it propagates out of the click listener.
            throw RuntimeException("Failed to create temp file for output image", e)
        }
    }

    /** 取消裁剪 返回null*/
    fun setResultCancel() {
        // A cancel returns no data intent, so the caller receives only RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.cropIv?.setOnSetImageUriCompleteListener(this)
        viewBinding.cropIv?.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewBinding.cropIv?.setOnSetImageUriCompleteListener(null)
        viewBinding.cropIv?.setOnCropImageCompleteListener(null)
    }

    override fun onSetImageUriComplete(
        view: CropImageView,
        uri: Uri,
        error: Exception?,
    ) {
        if (error != null) {
            // Only a failed load ends the activity here, with no output URI and sample size 1; a
            // successful load waits for the user to crop.
            setResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(
        view: CropImageView,
        result: CropImageView.CropResult,
    ) {
        setResult(result.uri, result.error, result.sampleSize)
    }

    fun setResult(
        uri: Uri?,
        error: Exception?,
        sampleSize: Int,
    ) {
        val resultCode =
            if (error == null) RESULT_OK else CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
        // An error gives CropImage's error code and anything else gives RESULT_OK; either way the
        // result intent is attached and the activity finishes.
        setResult(resultCode, getResultIntent(uri, error, sampleSize))
        finish()
    }

    private fun getResultIntent(
        uri: Uri?,
        error: Exception?,
        sampleSize: Int,
    ): Intent {
        // The result is taken from the view's current state: the source URI, the cropped URI, the
        // crop points and rectangle, the rotation and the whole-image bounds.
        val result = CropImage.ActivityResult(
            viewBinding.cropIv.imageUri,
            uri,
            error,
            viewBinding.cropIv.cropPoints,
            viewBinding.cropIv.cropRect,
            viewBinding.cropIv.rotatedDegrees,
            viewBinding.cropIv.wholeImageRect,
            sampleSize,
        )
        val intent = Intent()
        // The incoming extras are copied back first, so the caller gets back what it sent, and the
        // result is added on top under its key.
        this.intent.extras?.let { intent.putExtras(it) }
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result)
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate; useDefaultImmersiveNavBar returns false, so this call is
        // this activity's own navigation-bar handling.
        immersiveNavigationBarTrick2(this@CropAvatarActivity)
    }

    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }
}
