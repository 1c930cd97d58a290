package app.articledetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/** From a mental health article, once "I did it" is pressed, on to the mood chooser. */
class ArticleEvent(val showBottomBar: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_articleDetails_to_mentalMoodChooser

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("@string/nav_show_bottom_bar", showBottomBar) }
}
