/*
 * Bottom-sheet menu with three actions: pick one image from the album, take a photo, or cancel.
 * Each click first dismisses the dialog. Then, if an owner activity is set, it asks
 * PermissionHelper for a permission and, once granted, starts PictureSelector with that activity.
 * Both picture paths end in forResult(101), so the owner activity gets the camera and album
 * results under the same request code.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import cn.renlator.pictureselector.GlideKitImageEngine
import cn.renlator.pictureselector.PictureSelector
import cn.renlator.pictureselector.config.PictureMimeType

import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.cygnus_app_hybrid.R

//点击上传图片弹出的对话框选择

class ChooseSingleImageMenuDialog(context: Context) : BaseBottomDialog(context) {

    companion object {
        val TAG = ChooseSingleImageMenuDialog::class.simpleName
    }

    /**
     * These views are looked up lazily and first read in onCreate after super.onCreate. If the
     * layout lacks an id, the lookup gives null and the null-safe calls skip wiring that click.
     */
    private val tvChooseFromAlbum: View? by lazy {  //从手机相册获取
        findViewById(R.id.tv_choose_from_album)
    }

    private val tvOpenCamera: View? by lazy { //拍照获取
        findViewById(R.id.tv_open_camera)
    }

    private val tvCancel: View? by lazy { //取消
        findViewById(R.id.tv_cancel_menu)
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvChooseFromAlbum?.setOnClickListener {
            dismiss()
            // The picker needs an activity to start from. Without an owner activity the click only
            // closes the dialog, so callers must set ownerActivity before showing it.
            val activity = ownerActivity ?: return@setOnClickListener
            onChooseFromAlbum(activity)
        }

        tvOpenCamera?.setOnClickListener {
            dismiss()
            val activity = ownerActivity ?: return@setOnClickListener
            onOpenCamera(activity)
        }

        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    //打开相机拍照
    private fun onOpenCamera(activity: Activity) {
        //申请拍照权限
        PermissionHelper.requestPermission(2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Opens camera capture in single-selection mode with direct return, so the one
                    // photo comes back without a confirm step.
                    PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage(), true)
                        .selectionMode(1)
                        .isSingleDirectReturn(true)  //单选时直接返回结果
                        .forResult(101)
                }

                override fun onDenied() {

                }
            })
    }

    //选择手机相册的图片
    private fun onChooseFromAlbum(activity: Activity) {
        // 进入相册
        PermissionHelper.requestPermission(3,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // With maxSelectNum(1) and isSingleDirectReturn, tapping one image returns it
                    // at once. The gallery hides GIFs and its own camera button, since the menu
                    // has a separate camera entry.
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())  // 只选图片
                        .loadImageEngine(GlideKitImageEngine.create())
                        .selectionMode(1)
                        .maxSelectNum(1)   // 指定选择数量
                        .previewImage(true) //是否可预览图片
                        .isSingleDirectReturn(true)
                        .imageSpanCount(3) // 每行显示个数
                        .isGif(false) //不显示GIF
                        .isCamera(false)  // 是否显示拍照按钮
                        .forResult(101)
                }

                override fun onDenied() {

                }
            })
    }

    override fun layoutId(): Int = R.layout.bottom_sheet_choose_single_image_menu
}
