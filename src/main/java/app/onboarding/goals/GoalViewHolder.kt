package app.onboarding.goals

import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalCheckBoxBinding

/** A goal's checkbox row. */
class GoalViewHolder(val binding: GoalCheckBoxBinding) : RecyclerView.ViewHolder(binding.root)
