package com.galmevex.quasalia.ui.modules.onboarding.goals

import androidx.lifecycle.MutableLiveData
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.GoalType
import app.repository.QuasaLiaAnalytics
import app.repository.GoalCleaner
import app.repository.ScreenContentRepository
import app.onboarding.goals.loadGoalsCoroutine

class GoalsViewModel(
    private val screenContentRepository: ScreenContentRepository,
    val goalsRepository: GoalCleaner,
    val analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository,
) {
    val goalsLiveData = MutableLiveData<ArrayList<Goal>?>()
    val goalList = ArrayList<Goal>()
    val buttonTitleLiveData = MutableLiveData<String?>()
    val newGoalTextLiveData = MutableLiveData<String?>()

    private var goalsEdited = false

    /**
     * screenName is ignored here: the goals screen's content, then the stored goals are loaded.
     */
    override fun loadScreen(screenName: String) {
        launch {
            loadGoalsCoroutine(this@GoalsViewModel)
        }
    }

    suspend fun loadGoals() {
        val goals = goalsRepository.database.getUserDataDao().getGoals()
        // Trailing entry used to type a new goal
        val inputGoal = Goal().apply {
            mode = GoalType.INPUT
        }
        // A screen recreated over this view model keeps the goals it holds and the user's
        // choices in them.
        if (goalList.isNotEmpty()) return
        goalList.addAll(goals)
        goalList.add(inputGoal)
        goalsLiveData.value = goalList
    }

    fun onGoalPress(goal: Goal, checked: Boolean) {
        goal.isChecked = checked
        goalsEdited = true
        updateButtonTitle()
    }

    fun onSelectAllPress(checked: Boolean) {
        goalList.forEach { if (it.mode == GoalType.GOAL) it.isChecked = checked }
        goalsLiveData.value = goalList
        goalsEdited = true
        updateButtonTitle()
    }

    fun onInputTextNewGoal(text: String) {
        newGoalTextLiveData.value = text
    }

    fun onInsertNewGoal(name: String) {
        goalsEdited = true
        // New goals get negative ids and go just before the input entry
        goalList.add(goalList.size-1, Goal(-goalList.size, name, true, true))
        goalsLiveData.value = goalList
        newGoalTextLiveData.value = null
        updateButtonTitle()
    }

    fun updateButtonTitle() {
        // Stays null until screen content has loaded.
        buttonTitleLiveData.value = screenContentLiveData.value?.buttonTitle

    }
}
