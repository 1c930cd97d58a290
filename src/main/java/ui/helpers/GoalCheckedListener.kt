package ui.helpers

import android.widget.CompoundButton
import app.onboarding.goals.GoalsAdapter
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.GoalType

/** A goal's checkbox (the goal case of CheckedChangeListener, moved here): the adapter's callbacks get the change. */
internal class GoalCheckedListener(val target: Goal, val source: GoalsAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // isShown is false when the button or any ancestor is not visible. In that case the
            // change is ignored.
            if(button.isShown){
                target.also {
                    // INPUT goals never reach onGoalPress. SELECT_ALL goals also fire
                    // onSelectAllPress.
                    if (it.mode != GoalType.INPUT) {
                        source.onGoalPress.invoke(it,isChecked)
                    }
                    if (it.mode == GoalType.SELECT_ALL) {
                        source.onSelectAllPress.invoke(isChecked)
                    }
                }
            }
    }
}
