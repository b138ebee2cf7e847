package storage

import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import java.io.File

// The create flow's work files in the app's external Music folder, as analytics2.CommonUtils has them
// (that R8-merged file stays out of the build).

/** The voice effect's output: the file the preview plays and the save keeps. */
fun getTempEffectPath(context: Context): String =
    File(ContextWrapper(context.applicationContext).getExternalFilesDir(Environment.DIRECTORY_MUSIC), "tempEffect.mp3").path

/** The recording resampled to 16 kHz, the effect pass's input. */
fun getTempRecordingPath(context: Context): String =
    File(ContextWrapper(context.applicationContext).getExternalFilesDir(Environment.DIRECTORY_MUSIC), "tempRecording2.mp3").path
