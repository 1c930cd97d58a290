package decoration

import androidx.recyclerview.widget.RecyclerView

/** The lists' divider decoration; the this-week screen builds one beside its separator drawable and adds it to no list. */
class DividerDecoration : RecyclerView.ItemDecoration()
