package app.tasks

import com.galmevex.views.PHECarousel

// The app's case of the merged TaskRunnable (the rest of that class is library code, out of the build),
// under the name its callers use.
typealias TaskRunnable = AppTaskRunnable

// Runs one of the app's small tasks on [target], picked by [kind].
class AppTaskRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                // A carousel whose pages changed lays them out again through its page transformer.
                (target as PHECarousel).viewPager?.requestTransform()
                return@run
            }
        }
    }
}
