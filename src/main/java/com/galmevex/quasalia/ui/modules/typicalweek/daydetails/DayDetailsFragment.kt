/*
 * Shows one day's drinks, either a typical-week day or a dated diary day, and lets the user add
 * drink groups and remove drinks. The fragment binds the view model and sets up two Flexbox lists.
 * In the group list, presses go through DrinkGroupPress; in the day's summary list, presses go to
 * onDeleteDrinkPress. Both lists are filled from the view model's live data. The fragment then
 * loads the "day_details" screen content and starts watching the current day. The footer and
 * header depend on whether the day is a typical-week day, and a title bar is added in code only
 * when navigation passes a title.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.daydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.binding.ActionButtonsBinding
import androidx.databinding.DataBindingUtil
import app.binding.DayDetailsBaseBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.diary.DiaryDateFormats
import app.ui.events.DayDetailsFragmentArgs
import app.ui.events.DrinkGroupPress
import events.DrinkAdapter
import java.time.LocalDate
import app.screen.ScreenViewModel

@AndroidEntryPoint
class DayDetailsFragment : Hilt_DayDetailsFragment(R.layout.fragment_day_details) {

  private val viewModel: DayDetailsViewModel by viewModels()

  /**
   * Hands the base class this same instance, so base behaviour acts on the view model the layout
   * is bound to.
   */
  override fun getViewModel(): ScreenViewModel = viewModel
  private val navArgs by navArgs<DayDetailsFragmentArgs>()

  private val bindingInterface: DayDetailsBaseBinding
    get() = binding as DayDetailsBaseBinding

  override fun onPostBind() {

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set before any observer runs, so layout expressions read from this view model from the
    // start.
    bindingInterface.viewModel = viewModel

    val itemsAdapter = DrinkAdapter(viewModel)
    itemsAdapter.onItemPress = DrinkGroupPress(viewModel)
    // Flex direction, wrap and alignment settings of the drink group list
    val itemsLayoutManager = FlexboxLayoutManager(context).apply {
      flexDirection = 0
      alignItems = 2
      justifyContent = 2
    }
    bindingInterface.itemsList.let {
      it.adapter = itemsAdapter
      it.itemAnimator = null // Disables animations
      it.layoutManager = itemsLayoutManager
    }
    // Each new group list replaces the adapter's items.
    viewModel.drinkGroupsLiveData.observe(viewLifecycleOwner) { groups ->
      itemsAdapter.setItems(groups)
    }

    // This adapter gets no view model, and its presses go through a method reference, so each
    // pressed drink reaches onDeleteDrinkPress.
    val summaryAdapter = DrinkAdapter()
    summaryAdapter.onItemPress = viewModel::onDeleteDrinkPress
    // Flex direction, wrap and alignment settings of the summary list
    val summaryLayoutManager = FlexboxLayoutManager(context).apply {
      flexDirection = 2
      alignItems = 0
      justifyContent = 0
    }
    bindingInterface.summaryList.let {
      it.adapter = summaryAdapter
      it.layoutManager = summaryLayoutManager
    }
    // Each day update from adding or deleting a drink replaces the summary items with that day's
    // drinks.
    viewModel.dayLiveData.observe(viewLifecycleOwner) { day ->
      summaryAdapter.setItems(day.drinks)
    }

    viewModel.loadScreen("day_details")

    viewModel.launch {
      viewModel.watchCurrentDay()
    }

    bindingInterface.let { binding ->
      if (viewModel.isTypicalWeek()) {
        viewModel.screenContentLiveData.observe(viewLifecycleOwner) {
          it?.description?.let { footer ->
            binding.setFooterText(footer)
          }
        }
      } else {
        // For a diary day, today's date gives the "now" footer and any other date gives the "past"
        // footer.
        val defaultFooter = if (viewModel.selectedDate == LocalDate.now()) {
          getString(R.string.day_details_action_now_footer)
        } else {
          getString(R.string.day_details_action_past_footer)
        }
        binding.setFooterText(defaultFooter)

        // Title
        val formattedDate = viewModel.selectedDate.format(DiaryDateFormats.weekdayFormat)
        // The header text is computed once; because dayLiveData already has a value from init,
        // this observer sets the header as soon as it attaches.
        viewModel.dayLiveData.observe(viewLifecycleOwner) { _ ->
          binding.setHeaderText(formattedDate)
        }
      }

      // Title bar
      if (navArgs.titleBarTitle != null) {
        // Inflated with no parent and attachToRoot false, so the layout params given to addView
        // below apply.
        val titleBarBinding = DataBindingUtil.inflate<ActionButtonsBinding>(
          LayoutInflater.from(requireContext()), R.layout.item_new_top_bar, null, false
        ).apply {
          labelText = navArgs.titleBarTitle
          firstText = getString(R.string.button_back)
          firstButton.setOnClickListener {
            NavHostFragment.findNavController(this@DayDetailsFragment).popBackStack()
          }
          // INVISIBLE keeps the second button's space in the bar while hiding it.
          secondButton.visibility = View.INVISIBLE
        }

        // MATCH_CONSTRAINT with start and end tied to the parent stretches the bar across the full
        // width, pinned to the top.
        val titleBarParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
          ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.rootLayout.addView(titleBarBinding.root, titleBarParams)

        // Move scroll view below title bar
        val scrollLayoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // The scroll view's top is re-anchored to the bar, and its topToTop is unset so the two
        // top constraints do not compete.
        scrollLayoutParams.topToBottom = titleBarBinding.root.id
        scrollLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        // Assigning the params back requests a new layout so the changed constraints take effect.
        binding.scrollView.layoutParams = scrollLayoutParams
      }
    }
  }

}
