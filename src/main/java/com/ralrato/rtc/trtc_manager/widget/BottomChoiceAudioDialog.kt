/*
 * Shows a bottom sheet of audio outputs and, on selection, asks the TRTC audio controller to
 * switch to the chosen route. refreshData builds the entries from the controller's current
 * devices, or from a speaker and earpiece pair when none are reported, and always appends a mute
 * entry last. onChoice then passes the chosen VolumeStatus to switchAudioType and shows its
 * description in a toast.
 */
package com.ralrato.rtc.trtc_manager.widget

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.appcompat.app.AppCompatActivity
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.config.VolumeStatus

class BottomChoiceAudioDialog(private val context: AppCompatActivity): BaseChoiceBottomDialog<BaseChoiceBottomDialog.Entity>(context) {


    /**
     * Resolved on first use from the host activity, so building the dialog does not touch the
     * audio service.
     */
    private val mAudioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    inner class AudioEntity(val audioType: VolumeStatus, name: String): Entity(name)

    override fun onChoice(pos: Int, t: Entity) {
        /**
         * The cast holds for lists built by refreshData, which holds only AudioEntity items; any
         * other Entity subtype handed in would throw ClassCastException here.
         */
        val entity = t as AudioEntity
        /**
         * If the controller is null nothing is switched, but the toast below still shows.
         */
        TRTCManager.get().renlatorAudioController?.switchAudioType(mAudioManager, entity.audioType)
        ToastUtils.showShort(entity.audioType.desc)
    }

    fun refreshData() {
        val newList = mutableListOf<Entity>().apply {
            addAll(getDeviceList())
            add(AudioEntity(VolumeStatus.MUTE, VolumeStatus.MUTE.desc))
        }
        setData(newList)
    }

    private fun getDeviceList(): List<Entity> {
        val devices: List<Pair<VolumeStatus, AudioDeviceInfo>>? =
            TRTCManager.get().renlatorAudioController?.getCurrentDevices(mAudioManager)
        val list = mutableListOf<Entity>()

        devices?.forEach {
            list.add(AudioEntity(it.first, it.second.productName.toString()))
        }
        // Reached when the controller is null or reports no devices.
        if (list.isEmpty()) {
            list.add(AudioEntity(VolumeStatus.SPEAKER, VolumeStatus.SPEAKER.desc))
            list.add(AudioEntity(VolumeStatus.EARPIECE, VolumeStatus.EARPIECE.desc))
        }
        return list
    }
}
