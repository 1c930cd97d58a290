/*
 * Binds a form asking for gender and age to its view model and handles its five click callbacks.
 * executeBindings observes screenContentLiveData at slot 0 and fills the card title, description,
 * labels and button from it. It also builds spoken descriptions, and onFieldChange turns a content
 * change into dirty bit 1. Radio clicks write the chosen gender into the UserData held by ageData
 * and repost it. The two explanation labels open a why-asking screen, and the continue button
 * checks gender, then age, before saving. Listeners and heading roles are attached only while bit
 * 4 from invalidateAll is pending.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.ActionToInfoDialog
import app.action.ActionToWhyAsking
import app.action.saveUserData
import app.callback.ClickHandler
import app.callback.ClickListener
import androidx.databinding.adapters.TextViewBindingAdapter
import accessibility.AccessibilityUtils
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.views.CardPageLayout
import com.galmevex.views.PHEButton
import com.galmevex.views.PHEFormsInputEditText

/**
 * Slots 4 and 6 become the gender text labels kept in this class; the other bound views are handed
 * to the base binding.
 */
class UserDetailsBinding private constructor(root: View, bindings: Array<Any?>) :
    AbstractUserDetailsBinding(null, root, bindings[10] as PHEButton, bindings[1] as CardPageLayout, bindings[0] as ConstraintLayout, bindings[3] as RadioButton, bindings[7] as TextView, bindings[2] as TextView, bindings[13] as PHEFormsInputEditText, bindings[9] as TextView, bindings[8] as TextView, bindings[5] as RadioButton), ClickHandler {
    /**
     * -1 only until invalidateAll in init sets it to 4.
     */
    var mDirtyFlags = -1L
    val femaleLabel: TextView
    val maleLabel: TextView
    val maleClick: ClickListener
    val femaleClick: ClickListener
    val continueClick: ClickListener
    val whyAgeClick: ClickListener
    val whyGenderClick: ClickListener

    init {
        continueButton.setTag(null)
        cardPage.setTag(null)
        formLayout.setTag(null)
        radioOptionOne.setTag(null)
        labelOne.setTag(null)
        titleText.setTag(null)
        inputField.setTag(null)
        labelTwo.setTag(null)
        radioOptionTwo.setTag(null)
        femaleLabel = bindings[4] as TextView
        femaleLabel.setTag(null)
        maleLabel = bindings[6] as TextView
        maleLabel.setTag(null)
        setRootTag(root)
        // These numbers are the ids _internalCallbackOnClick switches on: 1 female, 2 male, 3
        // gender explanation, 4 age explanation, 5 continue. All of them exist before
        // invalidateAll requests the pass that attaches them.
        whyAgeClick = ClickListener(this, 4)
        maleClick = ClickListener(this, 2)
        continueClick = ClickListener(this, 5)
        whyGenderClick = ClickListener(this, 3)
        femaleClick = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        this.requestRebind()
    }

    /**
     * Only slot 0, the screen content LiveData registered in executeBindings, is observed; a
     * change with fieldId 0 marks bit 1 so every label is rebuilt.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun _internalCallbackOnClick(sourceView: Int) {
        when (sourceView) {
            // The UserData is changed in place and the same object is reposted so that observers
            // of ageData are notified; postValue delivers it later on the main thread. Branch 2
            // does the same with "male".
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val userLiveData = viewModel.ageData
                    val value = userLiveData.value
                    val userData = value as UserData?
                    if (userData != null) {
                        userData.gender = "female"
                    }
                    // The value is posted back even when no user data is present yet
                    userLiveData.postValue(value)
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val userLiveData = viewModel.ageData
                    val value = userLiveData.value
                    val userData = value as UserData?
                    if (userData != null) {
                        userData.gender = "male"
                    }
                    userLiveData.postValue(value)
                }
            }
            // Both explanation branches need the screen content for title and description, and do
            // nothing while it is null. The third argument is a string resource read through the
            // root view's context.
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    (viewModel.screenContentLiveData.value as ScreenContent?)?.let {
                        viewModel.navigate(
                            ActionToWhyAsking(
                                it.getPropValue("why_asking_dialog_gender_title"),
                                it.getPropValue("why_asking_dialog_gender_description"),
                                context?.getString(2132017477),
                                true
                            )
                        )
                    }
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    (viewModel.screenContentLiveData.value as ScreenContent?)?.let {
                        viewModel.navigate(
                            ActionToWhyAsking(
                                it.getPropValue("why_asking_dialog_age_title"),
                                it.getPropValue("why_asking_dialog_age_description"),
                                context?.getString(2132017476),
                                true
                            )
                        )
                    }
                }
            }
            // Continue checks in a fixed order and stops at the first failure: missing gender,
            // missing age, age under 18, age over 125. Only a set gender with an age from 18 to
            // 125 inclusive reaches saveUserData. For example, age 17 shows the first age dialog,
            // 126 shows the second, and 40 saves. With no UserData nothing happens, and the two
            // missing-value dialogs are skipped while screen content is null.
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    (viewModel.ageData.value as UserData?)?.let {
                        val screenContentLiveData = viewModel.screenContentLiveData
                        if (it.gender == null) {
                            (screenContentLiveData.value as ScreenContent?)?.let { screenContent ->
                                viewModel.navigate(
                                    ActionToInfoDialog(
                                        screenContent.getPropValue("dialog_gender_warning_icon"),
                                        screenContent.getPropValue("dialog_gender_warning_description"),
                                        screenContent.getPropValue("dialog_gender_button_label"),
                                        context?.getString(2132017211)
                                    )
                                )
                            }
                        } else if (it.age == null) {
                            (screenContentLiveData.value as ScreenContent?)?.let { screenContent ->
                                viewModel.navigate(
                                    ActionToInfoDialog(
                                        screenContent.getPropValue("dialog_age_icon"),
                                        screenContent.getPropValue("dialog_age_description"),
                                        screenContent.getPropValue("dialog_age_button_label"),
                                        context?.getString(2132017211)
                                    )
                                )
                            }
                        } else if (it.age!! < 18) {
                            viewModel.showAgeDialog(context, 2132017494)
                        } else if (it.age!! > 125) {
                            viewModel.showAgeDialog(context, 2132017493)
                        } else {
                            viewModel.saveUserData(it)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var description: String? = null
        var header: String? = null
        var buttonTitle: String? = null
        var genderSectionLabel: String? = null
        var ageSectionLabel: String? = null
        var whyAskingLabel: String? = null
        var femaleText: String? = null
        var maleText: String? = null
        var mandatoryAgeLabel: String? = null
        var whyAgeString: String? = null
        var whyGenderString: String? = null
        var mandatoryGenderLabel: String? = null
        // Mask 7 covers bits 1, 2 and 4. updateLiveDataRegistration at slot 0 keeps the binding
        // observing the current LiveData, so its later changes reach onFieldChange.
        if ((dirtyFlags.and(7L)) != 0L) {
            val screenContentLiveData = viewModel?.screenContentLiveData
            updateLiveDataRegistration(0, screenContentLiveData)
            val content = screenContentLiveData?.value as ScreenContent?
            if (content != null) {
                description = content.description
                maleText = content.getPropValue("gender_male")
                ageSectionLabel = content.getPropValue("age_section_label")
                whyAskingLabel = content.getPropValue("why_asking_label")
                buttonTitle = content.buttonTitle
                femaleText = content.getPropValue("gender_female")
                header = content.header
                genderSectionLabel = content.getPropValue("gender_section_label")
            }
            // These lines run even when content is null, and Kotlin then inserts the text "null",
            // giving "null ,mandatory field". With a why-asking label "Why", the two descriptions
            // become "Why Age." and "Why Gender.".
            mandatoryAgeLabel = ageSectionLabel + " ,mandatory field"
            whyAgeString = whyAskingLabel + " Age."
            whyGenderString = whyAskingLabel + " Gender."
            mandatoryGenderLabel = genderSectionLabel + " ,mandatory field"
        }
        // Bit 4 comes only from invalidateAll, so click listeners and heading roles are attached
        // once per full rebind, not on every content change.
        if ((dirtyFlags.and(4L)) != 0L) {
            radioOptionOne.setOnClickListener(femaleClick)
            radioOptionTwo.setOnClickListener(maleClick)
            continueButton.setOnClickListener(continueClick)
            // labelOne opens the gender explanation and errorText (slot 9) the age one. Both show
            // whyAskingLabel, so the content descriptions below tell them apart.
            labelOne.setOnClickListener(whyGenderClick)
            errorText.setOnClickListener(whyAgeClick)
            AccessibilityUtils.setHeading(titleText)
            AccessibilityUtils.setHeading(labelTwo)
        }
        if ((dirtyFlags.and(7L)) != 0L) {
            TextViewBindingAdapter.setText(continueButton, buttonTitle)
            this.cardPage.setDescription(description)
            this.cardPage.setTitle(header)
            TextViewBindingAdapter.setText(labelOne, whyAskingLabel)
            TextViewBindingAdapter.setText(titleText, genderSectionLabel)
            TextViewBindingAdapter.setText(errorText, whyAskingLabel)
            TextViewBindingAdapter.setText(labelTwo, ageSectionLabel)
            TextViewBindingAdapter.setText(femaleLabel, femaleText)
            TextViewBindingAdapter.setText(maleLabel, maleText)
            // Descriptions are applied only at build SDK level 4 or higher; the section titles get
            // the mandatory-field suffix added to their spoken text.
            if (getBuildSdkInt() >= 4) {
                labelOne.setContentDescription(whyGenderString)
                titleText.setContentDescription(mandatoryGenderLabel)
                errorText.setContentDescription(whyAgeString)
                labelTwo.setContentDescription(mandatoryAgeLabel)
            }
        }
    }

    companion object {
        /**
         * Static table mapping three view ids to slots 11 through 13 for the mapBindings call in
         * the root-only constructor.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362291, 11)
            sViewsWithIds.put(2131362345, 12)
            sViewsWithIds.put(2131362346, 13)
        }
    }

    /**
     * Fourteen binding slots are mapped from the inflated root.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 14, null, sViewsWithIds))
}
