package cache

import android.content.Context
import android.os.Environment
import java.io.File

/** Empties the player's video cache when the player screen goes away. */
object CacheCleaner {

    /**
     * Deletes the plain files at the top of the video-cache directory (external cache when the
     * storage is mounted, else internal cache). Subdirectories are kept, and the loop stops at the
     * first file that cannot be deleted.
     */
    @JvmStatic
    fun clear(context: Context?) {
        if (context == null) return
        var dir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            dir = context.externalCacheDir
        }
        if (dir == null) {
            dir = context.cacheDir
        }
        val files = File(dir, "video-cache").listFiles() ?: return
        for (file in files) {
            if (!file.isDirectory && file.exists() && !file.delete()) {
                return
            }
        }
    }
}
