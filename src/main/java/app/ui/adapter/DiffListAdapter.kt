package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [data], which its screens fill; [config] tells its rows apart. */
abstract class DiffListAdapter(val config: AdapterConfig) : RecyclerView.Adapter<ArticleViewHolder>() {
    val data = ArrayList<Any?>()

    fun getItem(position: Int): Any? = data[position]

    override fun getItemCount(): Int = data.size

    fun setItems(items: List<Any?>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun submitList(items: List<Any?>) = setItems(items)
}
