/*
 * Shows the onboarding goals as a list. GOAL entries and any other mode become check-box rows, and
 * INPUT entries become a form row for typing a new goal. submitList replaces the whole list, and
 * stable ids come from goal ids. Presses and text changes leave through the replaceable function
 * fields. Helper listeners reach these through this adapter, and EditorActionHandler calls
 * onInsertNewGoal on Done. Setting newGoalText to null makes the input row be emptied when it is
 * next bound.
 */
package app.onboarding.goals

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormInputBinding
import app.binding.GoalCheckBoxBinding
import app.repository.EventMapper
import app.ui.typicalweek.MonthlyFilterFunction
import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.GoalType
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.views.PHEFormsInputEditText
import ui.helpers.CheckedChangeListener
import ui.helpers.TextWatcherAdapter

class GoalsAdapter(private val viewModel: GoalsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var onGoalPress: (Goal, Boolean) -> Unit = { goal, checked -> MonthlyFilterFunction(3)(goal, checked) }
    /**
     * Replace it through submitList, which also redraws; assigning it directly does not notify the
     * list.
     */
    var goals: List<Goal> = emptyList()
    @JvmField
    var onSelectAllPress: (Boolean) -> Unit = { EventMapper(24)(it) }
    /** The goal and select-all presses under the names ui/helpers/CheckedChangeListener calls them by. */
    val itemIdCallback: (Goal, Boolean) -> Unit get() = onGoalPress
    val onGoalChecked: (Boolean) -> Unit get() = onSelectAllPress
    @JvmField
    var onInputTextNewGoal: (String) -> Unit = { EventMapper(25)(it) }
    @JvmField
    var onInsertNewGoal: (String) -> Unit = { EventMapper(26)(it) }
    /**
     * Kept in step with newGoalText by that property's setter: it is true exactly when newGoalText
     * is null.
     */
    var clearOnBind = false
    /** The typed goal's text; null once it was added, and the input row is then emptied when next bound. */
    var newGoalText: String? = null
        set(value) { field = value; clearOnBind = value == null }
    var context: Context? = null
    var formInput: PHEFormsInputEditText? = null
    /**
     * Meaningful only once firstCheckBox is non-null.
     */
    private var firstGoalId = 0
    var firstCheckBox: BHCheckBox? = null
    /**
     * One watcher is shared by every bind of the input row, so it can be removed before being
     * added again and never stacks up.
     */
    private val inputWatcher = TextWatcherAdapter(3, this)

    init {
        // Stable ids need getItemId to be unique per goal, and here that id is the goal id.
        this.setHasStableIds(true)
    }

    override fun getItemCount() = goals.size

    /**
     * A null list shows as empty, and the full refresh redraws every row.
     */
    fun submitList(list: List<Goal>?) {
        goals = list.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * The Int goal id is widened to Long.
     */
    override fun getItemId(position: Int) = goals.get(position).id.toLong()

    /**
     * The mode's id selects the layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = goals.get(position).mode.id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goal = goals.get(position)
        if (holder is GoalViewHolder) {
            val binding = holder.binding
            binding.goal = goal
            // invalidateAll followed by executePendingBindings applies the new goal at once, so a
            // recycled row shows it before it is drawn.
            binding.invalidateAll()
            binding.executePendingBindings()
            // Tracks the checkbox of the lowest goal id bound so far.
            if (firstCheckBox == null || goal.id < firstGoalId) {
                // For example, if goals 7 and then 3 are bound, firstCheckBox ends on goal 3's
                // checkbox.
                firstGoalId = goal.id
                firstCheckBox = holder.binding.checkBox
            }
            // A new listener on each bind ties a recycled checkbox to the goal it now shows.
            holder.binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(goal, 4, this))
        } else if (holder is ParamSummaryLambda) {
            val binding = holder.binding
            val inputTextView = binding.formInput

            // Label and placeholder come from the screen content, and both are null until that
            // content has loaded.
            inputTextView.setLabel(viewModel.screenContentLiveData.value?.getPropValue("goal_input_label"))
            inputTextView.setPlaceholder(viewModel.screenContentLiveData.value?.getPropValue("goal_input_placeholder"))

            formInput = inputTextView.getFormInput()
            // Removed before the field is cleared below, so the watcher does not react to the
            // clearing, then added back at the end.
            formInput?.removeTextChangedListener(inputWatcher)

            // Empties the field on each bind for as long as newGoalText stays null.
            if (clearOnBind) {
                formInput?.getText()?.clear()
            }
            // Typed goals are capped at 150 characters. A single line with the Done action makes
            // the action key reach EditorActionHandler in mode 0.
            formInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
            formInput?.setSingleLine()
            formInput?.imeOptions = EditorInfo.IME_ACTION_DONE
            formInput?.setOnEditorActionListener(
                EditorActionHandler(
                    0,
                    this
                )
            )
            formInput?.addTextChangedListener(inputWatcher)

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // Stored so EditorActionHandler can read it through target.context to hide the keyboard.
        context = parent.context
        val viewHolder = if (viewType == GoalType.GOAL.id) {
            val binding = DataBindingUtil.inflate<GoalCheckBoxBinding>(
                from,
                R.layout.item_goal,
                parent,
                false
            )
            GoalViewHolder(binding)
        } else if (viewType == GoalType.INPUT.id) {
            val binding = DataBindingUtil.inflate<FormInputBinding>(
                from,
                R.layout.item_goal_input,
                parent,
                false
            )
            ParamSummaryLambda(binding)
        } else {
            val binding = DataBindingUtil.inflate<GoalCheckBoxBinding>(
                from,
                R.layout.item_goal,
                parent,
                false
            )
            GoalViewHolder(binding)
        }

        return viewHolder
    }

}
