package com.ralrato.cygnus_app_hybrid.ui.activity.contract

import android.net.Uri

/**
 * 裁剪的输入：待裁剪图片的地址
 */
data class CropImageContractSimpleInput(val uri: Uri)
