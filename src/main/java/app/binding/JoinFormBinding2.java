/*
 * Fills a join form's texts from the screen view model's screen content LiveData: the button title
 * and style, description, title, gender radio labels, input labels, and the two cards' titles and
 * descriptions. executeBindings registers the LiveData as local field 0, reads its current value
 * and pushes every text at once. Later value changes come back through onFieldChange, which marks
 * bit 0x1 and so triggers another full push. A full rebind (bit 0x4) also moves accessibility
 * focus to the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import accessibility.AccessibilityUtils;
import app.screen.ScreenViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapters.ScreenContentUtils;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECard;
import com.galmevex.views.PHECheckbox;
import com.galmevex.views.PHEFormInputLarge;

public final class JoinFormBinding2 extends JoinFormBinding {

    /**
     * Filled once at class load with five id-to-index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a LiveData value change and 0x4 a full rebind; executeBindings also treats 0x2
     * as a reason to rebind the texts.
     */
    public long mDirtyFlags;
    // The views this binding's texts go to, by the names the layout gives them.
    public final TextView descriptionView;
    public final TextView genderTitleView;
    public final PHECard newsletterCard;
    public final PHEFormInputLarge postcodeInput;
    public final PHECard alreadySignedCard;

    static {
        sViewsWithIds.put(2131362151, 13);
        sViewsWithIds.put(2131362682, 14);
        sViewsWithIds.put(2131362291, 15);
        sViewsWithIds.put(2131362363, 16);
        sViewsWithIds.put(2131362589, 17);
    }

    /**
     * Arguments go to the superclass in its parameter order. The title view is the base's title
     * view (the description has a field of its own), so the title doesn't overwrite the description.
     */
    public JoinFormBinding2(Object bindingComponent, View root, PHEButton submitButton, TextView descriptionView,
            PHEFormInputLarge emailInput, MaterialRadioButton femaleRadio, PHEFormInputLarge firstNameInput,
            TextView genderTitleView, PHECard newsletterCard, PHECheckbox newsletterCheckbox,
            PHEFormInputLarge lastNameInput, MaterialRadioButton maleRadio, PHEFormInputLarge postcodeInput,
            ConstraintLayout contentLayout, PHECard alreadySignedCard, PHECheckbox alreadySignedCheckbox,
            TextView titleView) {
        super(bindingComponent, root, submitButton, titleView, emailInput, femaleRadio, firstNameInput,
                genderTitleView, newsletterCard, newsletterCheckbox, lastNameInput, maleRadio, postcodeInput,
                contentLayout, alreadySignedCard, alreadySignedCheckbox, descriptionView);
        // Within this class, unqualified uses of these five names resolve to these fields rather
        // than to any inherited fields with the same names.
        this.descriptionView = descriptionView;
        this.genderTitleView = genderTitleView;
        this.newsletterCard = newsletterCard;
        this.postcodeInput = postcodeInput;
        this.alreadySignedCard = alreadySignedCard;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass works from one reference even if
        // the field changes meanwhile.
        ScreenViewModel screenViewModel = mViewModel;
        String screenContentButtonTitle = null;
        String screenContentButtonStyle = null;
        String screenContentDescription = null;
        String screenContentPropsJoinGenderFemale = null;
        String screenContentPropsEmail = null;
        String screenContentPropsJoinGenderMale = null;
        String screenContentPropsNewsletterDescription = null;
        String screenContentPropsLastName = null;
        String screenContentPropsAlreadySignedTitle = null;
        String screenContentPropsFirstName = null;
        String screenContentPropsPostcode = null;
        String screenContentTitle = null;
        String screenContentPropsGenderTitle = null;
        String screenContentPropsAlreadySignedDescription = null;
        // Any of bits 0x1, 0x2 or 0x4 rebinds all texts; for example, a LiveData change alone
        // gives bindFlags 1, so the texts update but focus stays where it is.
        long bindFlags = 7L & dirtyFlags;

        if (bindFlags != 0L) {
            LiveData screenContentLiveData;
            if (screenViewModel != null) {
                screenContentLiveData = screenViewModel.getScreenContentLiveData();
            } else {
                screenContentLiveData = null;
            }
            // Registers this LiveData in observable slot 0 so its changes reach onFieldChange with
            // localFieldId 0; with a null model, null is registered and any earlier observation in
            // that slot ends.
            updateLiveDataRegistration(0, screenContentLiveData);
            ScreenContent screenContent;
            if (screenContentLiveData != null) {
                // Before the LiveData holds a value, getValue returns null, so every string below
                // stays null and the views receive null texts.
                screenContent = (ScreenContent) screenContentLiveData.getValue();
            } else {
                screenContent = null;
            }
            if (screenContent != null) {
                screenContentDescription = screenContent.getDescription();
                screenContentPropsJoinGenderFemale = screenContent.getPropValue("join_gender_female");
                screenContentPropsEmail = screenContent.getPropValue("email");
                screenContentButtonTitle = screenContent.getButtonTitle();
                screenContentPropsJoinGenderMale = screenContent.getPropValue("join_gender_male");
                screenContentButtonStyle = screenContent.getButtonStyle();
                screenContentPropsNewsletterDescription = screenContent.getPropValue("newsletter_description");
                screenContentPropsLastName = screenContent.getPropValue("last_name");
                screenContentPropsAlreadySignedTitle = screenContent.getPropValue("already_signed_title");
                screenContentPropsFirstName = screenContent.getPropValue("first_name");
                screenContentPropsPostcode = screenContent.getPropValue("postcode");
                screenContentTitle = screenContent.getTitle();
                screenContentPropsGenderTitle = screenContent.getPropValue("gender_title");
                screenContentPropsAlreadySignedDescription = screenContent.getPropValue("already_signed_description");
            }
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(submitButton, screenContentButtonTitle);
            // The style is applied after the text on the same button.
            ScreenContentUtils.setButtonStyle(submitButton, screenContentButtonStyle);
            TextViewBindingAdapter.setText(this.descriptionView, screenContentDescription);
            emailInput.setLabel(screenContentPropsEmail);
            TextViewBindingAdapter.setText(femaleRadio, screenContentPropsJoinGenderFemale);
            firstNameInput.setLabel(screenContentPropsFirstName);
            TextViewBindingAdapter.setText(genderTitleView, screenContentPropsGenderTitle);
            // The cards receive their texts through ScreenContentUtils helpers instead of
            // TextViewBindingAdapter.
            ScreenContentUtils.setDescription(newsletterCard, screenContentPropsNewsletterDescription);
            lastNameInput.setLabel(screenContentPropsLastName);
            TextViewBindingAdapter.setText(maleRadio, screenContentPropsJoinGenderMale);
            postcodeInput.setLabel(screenContentPropsPostcode);
            ScreenContentUtils.setDescription(alreadySignedCard, screenContentPropsAlreadySignedDescription);
            ScreenContentUtils.setTitle(alreadySignedCard, screenContentPropsAlreadySignedTitle);
            TextViewBindingAdapter.setText(titleView, screenContentTitle);
        }
        // bit 0x4 is only set by a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            // Focus goes to titleView, which the constructor supplied as the base's title view.
            AccessibilityUtils.setAccessibilityFocus(titleView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x4 rather than OR-ing into them, then calls requestRebind().
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the screen content LiveData, is observed, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData screenContentLiveData = (LiveData) object;
        // Only fieldId 0 marks bit 0x1; returning true lets the framework schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
