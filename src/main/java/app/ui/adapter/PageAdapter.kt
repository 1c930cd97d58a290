package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/** An adapter of a carousel's pages whose holders are the app's list holders (the summary's carousels, the article list's rows). */
abstract class PageAdapter : RecyclerView.Adapter<ArticleViewHolder>()
