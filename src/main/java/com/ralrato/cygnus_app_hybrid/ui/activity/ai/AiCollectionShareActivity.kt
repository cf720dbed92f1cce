/*
 * Builds a share image for an AI collection item, previews it, and shares it to WeChat, Moments or
 * a red-note platform. initData starts an IO coroutine that renders and saves the bitmap, storing
 * its path in localUrl. Back on the main thread, it shows the bitmap and uploads the file, keeping
 * the returned URL in serverUrl. WeChat and Moments clicks reuse serverUrl or upload the local
 * file first. A red-note click asks AIShareViewModel for share text, and the observer for that
 * text shares serverUrl, or localUrl if there is none. onResume refreshes the red-note flag that
 * shows or hides the first-time tip.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.renlator.sharesdk.RenlatorShareManager
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.arch.AIShareViewModel
import com.ralrato.cygnus_app_hybrid.body.AIShareChatBody
import com.ralrato.cygnus_app_hybrid.body.ShareType
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiCollectionShareBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo
import com.ralrato.cygnus_app_hybrid.utils.BitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiCollectionShareActivity : BaseActivity<AIChatImageDetailViewModel, ActivityAiCollectionShareBinding>(){
    /**
     * Created lazily, so its first access in initData binds it to this activity's ViewModelStore,
     * apart from the base class's view model.
     */
    private val mShareViewModel by lazy {  ViewModelProvider(this)[AIShareViewModel::class.java] }
    @Autowired(name = "data")
    @JvmField
    var model: AICollectionListItemInfo? = null

    override fun getInflater(): (LayoutInflater) -> ActivityAiCollectionShareBinding = ActivityAiCollectionShareBinding::inflate
    /**
     * Remote URL of the uploaded image; it stays null until an upload response arrives, and while
     * it is empty the share clicks upload the local file again.
     */
    internal var serverUrl : String? = null
    /**
     * Path of the saved share image, set from the IO coroutine; callers pass an empty string while
     * it is still null.
     */
    private var localUrl : String? = null

    override fun initView() {
    }

    override fun initData() {
        generateAndShowShareBitmap()
        mShareViewModel.hasSharedRedNote.observe(this) {
            // False means no red-note share has been recorded yet, so the tip is shown; true hides
            // it.
            if (!it) {
                viewBinding.shareLayout.ivFirstTip.visibility = View.VISIBLE
            } else {
                viewBinding.shareLayout.ivFirstTip.visibility = View.GONE
            }
        }

        mShareViewModel.shareChatInfo.observe(this) {
            // Shares serverUrl once an upload has returned, otherwise the local file path; on
            // success the view model records the share under the response's id.
            RenlatorShareManager.littleRedBookShareImg(
                this,
                it.title ?: "",
                it.content ?: "",
                arrayOf(serverUrl ?: localUrl ?: ""),
                { mShareViewModel.chatShareSuccess(it.id) }, { errorMsg ->
                    hideLoading()
                    ToastUtils.showShort(errorMsg)
                    Logger.e("小红书分享", "分享失败:$errorMsg")
                })
        }
    }

    override fun initEvent() {
        viewBinding.shareLayout.gbCancel.clickWithTrigger {
            finish()
        }

        viewBinding.shareLayout.llWechat.clickWithTrigger {
            // A click made before the first upload returns starts another upload of the local file
            // and shares the URL that comes back.
            if (serverUrl.isNullOrEmpty())
                uploadImageToServer(localUrl?:"") { shareWechat(it) }
            else shareWechat(serverUrl?:"")
        }
        viewBinding.shareLayout.llMoments.clickWithTrigger {
            showLoading()
            if (serverUrl.isNullOrEmpty())
                uploadImageToServer(localUrl?:"") { shareMoment(it) }
            else shareMoment(serverUrl?:"")
        }
        viewBinding.shareLayout.llRedbook.clickWithTrigger {
            // Only the request is sent here; the shareChatInfo observer in initData performs the
            // actual share. A null model sends an empty id.
            mShareViewModel.shareChatCollection(AIShareChatBody(model?.id ?: "", ShareType.RED_NOTE.platform))
        }
    }

    internal fun shareWechat(url: String) {
        RenlatorShareManager.wechatShareImg(
            false,
            false,
            url, { hideLoading() }, {
                hideLoading()
                ToastUtils.showShort(it)
            })
    }
    internal fun shareMoment(url: String) {
        RenlatorShareManager.wechatShareImg(
            true,
            false,
            url, { hideLoading() }, {
                hideLoading()
                ToastUtils.showShort(it)
            })
    }



    private fun generateAndShowShareBitmap() {
        // 在后台线程执行图片处理和文件保存
        lifecycleScope.launch(Dispatchers.IO) {
            // 生成分享用的Bitmap
            val bitmap = BitmapUtils.createShareBitmap(this@AiCollectionShareActivity,model)
            // 保存图片
            val filePath = BitmapUtils.getShareImagePath(this@AiCollectionShareActivity,bitmap)
            // Set before the upload starts, so a share click made while the upload is still
            // running can upload this same file.
            localUrl = filePath
            Logger.e("elfin", "filePath is $filePath",)
            // 切换到主线程更新UI
            withContext(Dispatchers.Main) {
                // 上传图片到服务器并更新serverUrl
                uploadImageToServer(filePath) { imgUrl ->
                    serverUrl = imgUrl
                }
                // 显示生成的图片
                viewBinding.ivPreview.setImageBitmap(bitmap)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mShareViewModel.hasSharedRedNote()
    }

    /**
     * Sends the file as a multipart part named "file". Every value emitted by the returned
     * LiveData sets serverUrl and calls callback, for as long as this activity is alive.
     */
    internal fun uploadImageToServer(imagePath: String,callback: (imgUrl: String) -> Unit){
        val file = File(imagePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        mShareViewModel.uploadImage(body).observe(this) {
            //上传成功
            Log.d("ViewAvatarActivity", "上传图片完成 check imgUrl=$it")
            serverUrl = it
            callback(it)
        }
    }
}
