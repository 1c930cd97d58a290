package app.files

import java.io.File

object FileUtils {
    /** Copies [source] over [target]; a file that isn't there (e.g. a journal) is skipped. */
    @JvmStatic
    fun copyFile(source: File, target: File) {
        if (source.exists()) source.copyTo(target, overwrite = true)
    }
}
