package sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.AppSectionBinding

/** An app section's row: its card and button's binding. */
class SectionViewHolder(val binding: AppSectionBinding) : RecyclerView.ViewHolder(binding.root)
