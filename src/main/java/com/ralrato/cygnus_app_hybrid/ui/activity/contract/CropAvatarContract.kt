/*
 * Starts CropAvatarActivity for the given image and turns its reply into the cropper's result
 * object.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.CropAvatarActivity
import com.theartofdev.edmodo.cropper.CropImage

/**
 * 打开头像裁剪页；裁剪成功时返回结果（含裁剪后的图片地址），取消或出错时为 null
 */
class CropAvatarContract : ActivityResultContract<CropImageContractSimpleInput, CropImage.ActivityResult?>() {

    override fun createIntent(context: Context, input: CropImageContractSimpleInput): Intent {
        // The source uri goes into an inner bundle stored under the cropper's bundle key, not
        // directly on the intent.
        val bundle = Bundle()
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, input.uri)
        return Intent(context, CropAvatarActivity::class.java)
            .putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropImage.ActivityResult? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        // Even with RESULT_OK, the result is null when the reply has no intent or no result extra.
        return intent?.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)
    }
}
