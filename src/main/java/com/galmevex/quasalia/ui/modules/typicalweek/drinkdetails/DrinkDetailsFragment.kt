/*
 * Sets up the drink details screen for one day of a typical week. onViewCreated binds the view
 * model to the layout and copies the navigation arguments into it: the day, the drink or its
 * group, and the close flag. It then wires the types list, the strength and quantity spinners and
 * the amount picker. Selections are seeded into the view model's LiveData before any observer is
 * attached, so each observer first receives the seeded value. Later user input arrives through the
 * callbacks set on the list, spinners and picker.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.binding.DrinkDetailsBinding
import bindings.DrinkDetailsBindingImpl
import bindings.SelectionHeaderBinding
import callbacks.CallbackReference
import callbacks.HeaderClickListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.galmevex.quasalia.data.models.Drink
import dagger.hilt.android.AndroidEntryPoint
import details.DetailsSelectionAction
import app.ui.typicalweek.DrinkDetailsFragmentArgs
import details.DrinkTypesAdapter
import details.OptionSelectedListener
import details.OptionSpinnerAdapter
import details.TypePressReference
import details.TypeSelectionAction
import observers.BindingAction
import app.viewmodel.ObserverAdapter

@AndroidEntryPoint
class DrinkDetailsFragment: BaseFragment(2131558543) {
    /**
     * The getter is renamed on the JVM because a property called viewModel would otherwise compile
     * to a getViewModel() method that clashes with the override below. viewModels() scopes the
     * instance to this fragment.
     */
    @get:JvmName("drinkDetailsViewModel") val viewModel: DrinkDetailsViewModel by viewModels()
    override fun getViewModel() = viewModel
    val args: DrinkDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binds the view model to the layout
        val detailsBinding = requireBinding() as DrinkDetailsBindingImpl
        detailsBinding.mViewModel = viewModel
        // The dirty flag is set while holding the binding's monitor. notifyPropertyChanged and
        // requestRebind then make the layout re-read its view model variable.
        synchronized(detailsBinding) {
            detailsBinding.mDirtyFlags = detailsBinding.mDirtyFlags or 8L
        }
        detailsBinding.notifyPropertyChanged(66)
        detailsBinding.requestRebind()

        val binding = requireBinding() as DrinkDetailsBinding
        // When close is true, the title follows the view model's screenTitle LiveData. Otherwise a
        // fixed string resource is shown and screenTitle is never observed.
        if (args.close) {
            viewModel.screenTitle.observe(viewLifecycleOwner, ObserverAdapter(3, BindingAction(5, binding)))
        } else {
            binding.setTitle(getString(2132017263))
        }

        // The selection header is built only when details are passed. It shows those details,
        // sends left-action clicks to a listener holding this fragment, and hides the right action
        // while keeping its space, since INVISIBLE is used rather than GONE.
        args.details?.let { details ->
            val header = DataBindingUtil.inflate<SelectionHeaderBinding>(
                LayoutInflater.from(requireContext()), 2131558604, null, false
            )
            header.setSelectedDrinkDetails(details)
            header.setTitle(getString(2132017191))
            header.actionLeft.setOnClickListener(HeaderClickListener(1, this))
            header.actionRight.visibility = View.INVISIBLE

            // pins the header to the top and moves the scroll view below it
            val headerParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            headerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            headerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.contentLayout.addView(header.root, headerParams)

            // Without this change the scroll view stays constrained to the parent's top and lies
            // under the added header.
            binding.scrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = header.root.id
            }
        }

        val detailsViewModel = viewModel
        val day = args.day
        detailsViewModel.currentDay = day
        detailsViewModel.dayName.value = day.name
        val drink = args.drink
        // A passed drink is edited in place and turns on isEditing. Without one, a fresh Drink is
        // created and filled from the group below.
        if (drink != null) {
            detailsViewModel.currentDrink = drink
            detailsViewModel.isEditing = true
        } else {
            detailsViewModel.currentDrink = Drink()
        }
        val group = args.group
        detailsViewModel.drinkGroup = group
        if (detailsViewModel.isEditing) {
            // an existing drink is shown with its own selections
            detailsViewModel.selectedType.value = detailsViewModel.currentDrink.type
            detailsViewModel.selectedStrength.value = detailsViewModel.currentDrink.strength
            detailsViewModel.selectedQuantity.value = detailsViewModel.currentDrink.quantity
            detailsViewModel.amount.value = detailsViewModel.currentDrink.amount
        } else {
            // a new drink starts with the group's first options
            detailsViewModel.selectedType.value = group.types.firstOrNull()
            detailsViewModel.selectedStrength.value = group.strengths.firstOrNull()
            detailsViewModel.selectedQuantity.value = group.quantities.firstOrNull()
            // The new drink gets the same first options as the LiveData. With an empty list,
            // firstOrNull leaves both the selection and the drink field null.
            val currentDrink = detailsViewModel.currentDrink
            currentDrink.strength = group.strengths.firstOrNull()
            currentDrink.quantity = group.quantities.firstOrNull()
            currentDrink.type = group.types.firstOrNull()
            currentDrink.groupName = group.name
            currentDrink.iconId = group.iconId
        }
        // close is stored before loadScreen launches the content load. finishEditing later reads
        // close to decide whether the day is saved before navigating back.
        detailsViewModel.close = args.close
        detailsViewModel.loadScreen("typical_week_drink_details")

        val typesAdapter = DrinkTypesAdapter()
        typesAdapter.viewModel = viewModel
        typesAdapter.submitList(args.group.types)
        val flm = FlexboxLayoutManager(context)
        flm.flexDirection = 0
        flm.alignItems = 0
        flm.justifyContent = 5
        val typesRecyclerView = (requireBinding() as DrinkDetailsBinding).typesRecyclerView
        typesRecyclerView.adapter = typesAdapter
        // Item changes in the types list are shown without animation.
        typesRecyclerView.itemAnimator = null
        // Presses on a type are forwarded to the view model's onTypePress(DrinkSubtype, Int), as
        // the signature string in the reference states.
        typesAdapter.onTypePress = TypePressReference(
            2, viewModel, DrinkDetailsViewModel::class.java, "onTypePress",
            "onTypePress(Lcom/galmevex/quasalia/data/models/DrinkSubtype;I)V", 0, 0
        )
        typesRecyclerView.layoutManager = flm

        val strengthAdapter = OptionSpinnerAdapter(requireContext(), 2131558617, args.group.strengths, 1)
        val strengthSpinner = (requireBinding() as DrinkDetailsBinding).strengthSpinner
        strengthSpinner.adapter = strengthAdapter
        strengthSpinner.isEnabled = args.group.strengths.any()
        strengthSpinner.onItemSelectedListener = OptionSelectedListener(this, 0)

        val quantityAdapter = OptionSpinnerAdapter(requireContext(), 2131558617, args.group.quantities, 0)
        val quantitySpinner = (requireBinding() as DrinkDetailsBinding).quantitySpinner
        quantitySpinner.adapter = quantityAdapter
        // Strength is enabled with a single option, but quantity needs at least two. For example,
        // a group with one quantity shows it in a disabled spinner, while an empty strengths list
        // disables the strength spinner.
        quantitySpinner.isEnabled = args.group.quantities.size > 1
        quantitySpinner.onItemSelectedListener = OptionSelectedListener(this, 1)

        (requireBinding() as DrinkDetailsBinding).amountPicker.setOnChangeCallback(
            CallbackReference(1, viewModel, DrinkDetailsViewModel::class.java, "onAmountChange", "onAmountChange(I)V", 0, 3)
        )

        // The observers are added last so that each receives the value already seeded once the
        // view lifecycle starts. The types observer is also handed typesAdapter.
        viewModel.selectedType.observe(viewLifecycleOwner, ObserverAdapter(3, TypeSelectionAction(this, 0, typesAdapter)))
        viewModel.selectedStrength.observe(viewLifecycleOwner, ObserverAdapter(3, DetailsSelectionAction(this, 0)))
        viewModel.selectedQuantity.observe(viewLifecycleOwner, ObserverAdapter(3, DetailsSelectionAction(this, 1)))
        viewModel.amount.observe(viewLifecycleOwner, ObserverAdapter(3, DetailsSelectionAction(this, 2)))
    }

    /**
     * Sends a focused accessibility event from the toolbar's title text view, so accessibility
     * services move to the screen title.
     */
    override fun focusScreenTitle() {
        val headerText = (requireBinding() as DrinkDetailsBinding).toolbar.titleTextView
        headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
