/*
 * Builds face groups for FaceManager from two sources: Unicode emojis from string-array resources,
 * drawn as bitmaps and registered under group id 0, and sticker packages fetched over the network,
 * registered as groups 1, 2 and so on. loadRenlatorFaceGroups starts both loaders. Each loader
 * takes a lock on its own map and returns early once that map holds content, so later calls do not
 * rebuild groups. Emoji drawing runs on an RxJava io thread, and sticker groups are built in the
 * NetworkUtil callback, so getEmojiMap and getFaceMaps may be empty until that work ends.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import android.util.Log
import com.tencent.qcloud.tuikit.timcommon.R
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.netapis.StickerHttpRequest
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.timcommon.util.NetworkUtil
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

object RenlatorFaceManager {

    private const val TAG = "RenlatorFaceManager"
    private const val RENLATOR_EMOJI_GROUP_ID = 0 // renlator internal emoji group id

    /**
     * A concurrent map, because it is filled on an io thread while callers may read it through
     * getEmojiMap; keys are the emoji strings themselves.
     */
    private val mEmojiMap: MutableMap<String, Emoji> = ConcurrentHashMap()

    /**
     * Both arrays are assigned on the calling thread, before the background drawing starts.
     */
    var emojiDesc: Array<String> = arrayOf()
        private set
    var emojiUniCodes: Array<String> = arrayOf()
        private set

    @JvmName("loadRenlatorFaceGroups")
    fun loadRenlatorFaceGroups() {
        internalLoadEmojis()
        internalLoadFaces()
    }

    // Emoji key -> Emoji
    fun getEmojiMap(): Map<String, Emoji> {
        return mEmojiMap
    }


    private fun internalLoadEmojis() {
        synchronized(mEmojiMap) {
            // emojiUniCodes is set before the async work, so a second call made while emojis are
            // still being drawn also returns here.
            if (mEmojiMap.isNotEmpty() || emojiUniCodes.isNotEmpty()) {
                return
            }
            val context = TIMCommonService.getAppContext()
            val res = context.resources
            emojiDesc = res.getStringArray(R.array.emoji_description)
            emojiUniCodes = res.getStringArray(R.array.emoji_unicode)
            // just(true) only serves to run the block once on the io scheduler.
            Observable.just(true)
                .subscribeOn(Schedulers.io()).subscribe {
                    val group = FaceGroup()
                    // 7 columns by 3 rows gives 21 emojis per page.
                    group.setPageColumnCount(7)
                    group.setPageRowCount(3)
                    emojiUniCodes.forEach { emojiKey ->
                        val emoji = loadUnicodeEmoji(emojiKey)
                        if (emoji != null) {
                            mEmojiMap[emojiKey] = emoji
                            group.addFace(emojiKey, emoji)
                        }
                    }

                    // Set an emoji as the face group icon
                    group.setFaceGroupIconBitmap(
                        ImageUtil.textAsBitmap("\uD83D\uDE03", ScreenUtil.dip2px(20f))
                    )
                    FaceManager.addFaceGroup(RENLATOR_EMOJI_GROUP_ID, group)
                    Log.d(TAG, "emoji face group has loaded. size: ${mEmojiMap.size}")
                }


        }
    }

    private fun loadUnicodeEmoji(emojiKey: String): Emoji? {
        Log.d(TAG, "use emojiKey=$emojiKey as unicode")
        // The same 24dp pixel value sets the text size of the bitmap and the face's width and
        // height.
        val emojiSize = ScreenUtil.dip2px(24f)
        val bitmap = ImageUtil.textAsBitmap(emojiKey, emojiSize)
        val emoji = Emoji()
        emoji.setIcon(bitmap)
        emoji.setFaceKey(emojiKey)
        emoji.setWidth(emojiSize)
        emoji.setHeight(emojiSize)
        return emoji
    }

    // groupId -> (stickerId -> CustomFace)
    internal val mFaceMaps = mutableMapOf<Int, MutableMap<String, CustomFace>>()

    @JvmName("getFaceMaps")
    fun getFaceMaps(): Map<Int, Map<String, CustomFace>> {
        return mFaceMaps
    }

    private fun internalLoadFaces() {
        synchronized(mFaceMaps) {
            if (mFaceMaps.isNotEmpty()) {
                return
            }

            NetworkUtil.launchSimple({
                StickerHttpRequest.getAllEmoticon()
            }, { res ->
                val pkgConfig = res?.data
                val facePkgs = pkgConfig?.preload ?: listOf()
                if (facePkgs.isEmpty()) {
                    Log.e(TAG, "no sticker pkgs after request")
                    return@launchSimple
                }
                facePkgs.forEachIndexed { pos, pkg ->
                    val groupId = pos + 1

                    val faceGroup = FaceGroup()
                    faceGroup.setPageColumnCount(4)
                    // 4 columns by 2 rows gives 8 stickers per page.
                    faceGroup.setPageRowCount(2)

                    val stickerFaceMap = mutableMapOf<String, CustomFace>()
                    pkg.stickers.forEach { sticker ->
                        val customFace = CustomFace()
                        customFace.faceUrl = sticker.url
                        // In the face group the sticker is keyed by its digest, but in
                        // stickerFaceMap it is keyed by stickerId.
                        customFace.setFaceKey(sticker.digest)

                        customFace.setStickerThumbUrl(sticker.thumbUrl)
                        customFace.setStickerPkgId(sticker.packageId)
                        customFace.setStickerId(sticker.stickerId)

                        customFace.setWidth(ScreenUtil.dip2px(60f))
                        customFace.setHeight(ScreenUtil.dip2px(60f))
                        stickerFaceMap[sticker.stickerId] = customFace

                        faceGroup.addFace(sticker.digest, customFace)
                    }
                    faceGroup.setFaceGroupIconUrl(pkg.icon)
                    FaceManager.addFaceGroup(groupId, faceGroup)
                    // The per-package map is stored under the same groupId that was passed to
                    // FaceManager, so both lookups line up.
                    mFaceMaps[groupId] = stickerFaceMap
                    Log.d(TAG, "one renlator face group has loaded. pkgId: ${pkg.packageId}")
                }
            })
        }
    }
}
