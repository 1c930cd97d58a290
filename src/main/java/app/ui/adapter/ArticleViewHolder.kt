package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder every list adapter of the app binds. */
open class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view)
