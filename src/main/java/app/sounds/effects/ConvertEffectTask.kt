/*
 * Applies a voice effect to the temporary recording with ffmpeg and hands a DecodeCallback to
 * executeFfmpeg so the result can be decoded for preview.
 */
package app.sounds.effects

import analytics2.CommonUtils
import callbacks.ResultCallback
import com.garrolor.funny.prank.sounds.data.model.Effect
import com.garrolor.funny.prank.sounds.ui.createsound.PreviewAudioFragment
import utils.executeFfmpeg

class ConvertEffectTask(
    val fragment: PreviewAudioFragment,
    val effect: Effect,
) : ResultCallback {
    override fun execute() {}

    override fun onSuccess() {
        val inputPath = CommonUtils.getTempRecordingPath(fragment.requireContext())
        val outputPath = CommonUtils.getTempEffectPath(fragment.requireContext())
        // The paths are quoted, -y overwrites any existing output, and changeVoice is spliced in
        // unquoted as raw ffmpeg arguments before resampling to 16000 Hz.
        val command = "-y -i \"$inputPath\" ${effect.changeVoice} -ar 16000 \"$outputPath\""
        executeFfmpeg(command, DecodeCallback(fragment))
    }
}
