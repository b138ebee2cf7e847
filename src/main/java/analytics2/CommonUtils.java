/*
 * Builds fixed file paths for temporary recording and effect audio, both resolved through the
 * application context so any Context passed yields the same directory.
 */
package analytics2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;

/**
 * Static helpers: the create flow's work files in the app's external Music folder.
 */
public final class CommonUtils {

    /**
     * The name is fixed, so every caller gets the same effect file location.
     */
    public static final String getTempEffectPath(Context context) {
        File externalDir = new ContextWrapper(context.getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(externalDir, "tempEffect.mp3");
        return file.getPath();
    }

    public static final String getTempRecordingPath(Context context) {
        File externalDir = new ContextWrapper(context.getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(externalDir, "tempRecording2.mp3");
        return file.getPath();
    }
}
