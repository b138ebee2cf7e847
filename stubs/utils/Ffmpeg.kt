package utils

// A stand-in for the app's FFmpeg wrapper, whose FFmpeg library no registry serves. It applies no
// filter and no resampling: the command's input-to-output step is a plain copy of the input file
// (after -i) to the output file (the last quoted path), then the callback runs as the wrapper's does.

import callbacks.ResultCallback
import java.io.File

fun executeFfmpeg(command: String, callback: ResultCallback) {
    val paths = Regex("\"([^\"]*)\"").findAll(command).map { it.groupValues[1] }.toList()
    val input = Regex("-i \"([^\"]*)\"").find(command)?.groupValues?.get(1)
    val done = try {
        input != null && paths.size >= 2 && File(input).copyTo(File(paths.last()), overwrite = true).exists()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    // Only a finished copy calls back
    if (done) callback.onSuccess()
}
