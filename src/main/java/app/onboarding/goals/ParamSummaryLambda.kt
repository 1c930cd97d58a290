package app.onboarding.goals

import androidx.recyclerview.widget.RecyclerView
import app.binding.FormInputBinding

/** The row to type a goal of one's own. */
class ParamSummaryLambda(val binding: FormInputBinding) : RecyclerView.ViewHolder(binding.root)
