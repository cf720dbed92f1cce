package com.tencent.qcloud.tuikit.timcommon.netapis.model

/**
 * Sticker packages returned by the emoticon endpoint; the packages under preload are loaded into the
 * face panel.
 */
data class StickerPackagesConfigInfo(
    val preload: List<StickerPackage>?,
) {
    data class StickerPackage(
        val packageId: String?,
        val icon: String?,
        val stickers: List<Sticker>,
    )

    /**
     * stickerId keys the app's sticker map, digest is the face key sent in messages.
     */
    data class Sticker(
        val packageId: String?,
        val stickerId: String,
        val digest: String?,
        val url: String?,
        val thumbUrl: String?,
    )
}
