package app.util.drawable

import android.content.Context
import androidx.core.content.ContextCompat

/** A drawable of the app's resources by its id. */
object DrawableResolver {
    fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
