/*
 * Handles a boolean visibility signal for ArticleDetailsFragment and does nothing on false. In
 * mode 0 it makes the activity window draw its system bar backgrounds and sets a fixed status bar
 * color. In any other mode it shows the confetti container, the animation and the icon, slides the
 * icon up into place, and then posts a TaskRunnable onto the container.
 */
package app.articledetails

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import app.tasks.TaskRunnable
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsFragment

/**
 * mode is fixed per instance, and only 0 gets its own branch; every other value takes the confetti
 * branch.
 */
class ArticleDetailsObserver(private val fragment: ArticleDetailsFragment, private val mode: Int) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        when (mode) {
            0 -> {
                if (isVisible) {
                    // The flag comes first because setStatusBarColor takes effect only while the
                    // window draws system bar backgrounds.
                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    fragment.requireActivity().window.setStatusBarColor(Color.parseColor("#FF105FAD"))
                }
            }
            else -> {
                if (isVisible) {
                    val articleDetailsFragment: ArticleDetailsFragment = fragment
                    val root: View = articleDetailsFragment.binding.confettiContainer
                    root.visibility = View.VISIBLE
                    val animationView: View =
                        articleDetailsFragment.binding.confettiAnimation
                    animationView.visibility = View.VISIBLE
                    val confettiIcon: View = articleDetailsFragment.binding.confettiAnimationIcon
                    confettiIcon.visibility = View.VISIBLE
                    // The icon starts twice its own height below its place and rises to zero
                    // offset; a 40 px icon starts 80 px down. If the icon has not been laid out
                    // yet, its height is 0 and it does not move.
                    val animation = TranslateAnimation(
                        0.0f,
                        0.0f,
                        confettiIcon.height.toFloat() * 2,
                        0.0f
                    )
                    animation.duration = 1000L
                    // After the 1000 ms run, the icon keeps its end position instead of snapping
                    // back.
                    animation.fillAfter = true
                    confettiIcon.startAnimation(animation)
                    // Posting queues the task on the container's thread, so it runs later and not
                    // inside this call.
                    val runnableTask: Runnable = TaskRunnable(11, fragment)
                    articleDetailsFragment.binding.confettiContainer.post(runnableTask)
                }
            }
        }
    }
}
