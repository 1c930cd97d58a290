/*
 * Fills a mood selector's title, subtitle and answer labels from the view model's screen content
 * LiveData. executeBindings registers that LiveData as observable local field 0, reads its current
 * value and pushes seven texts into the selector. onFieldChange turns a later value change into
 * bit 0x1, which causes another full push. invalidateAll sets bit 0x4 to force a pass.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.screen.ScreenViewModel;

import com.galmevex.betterhealth.widgets.moodselector.BHMoodSelector;
import com.galmevex.quasalia.data.models.ScreenContentV2;
import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel;

public final class MoodChooserBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    /**
     * Read at the start of each pass; assigning it does not by itself schedule a pass.
     */
    public MentalMoodChooserViewModel mViewModel;
    /**
     * Stays zero until invalidateAll runs, because the constructor does not call it.
     */
    public long mDirtyFlags;
    public final BHMoodSelector moodSelector;

    public MoodChooserBinding(Object bindingComponent, View root
            , BHMoodSelector moodSelector
    ) {
        // The 1 reserves one observable local field, the slot used for the screen content
        // LiveData.
        super(bindingComponent, root, 1);
        this.moodSelector = moodSelector;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read as a ScreenViewModel, which this assignment shows MentalMoodChooserViewModel to be.
        ScreenViewModel viewModel = mViewModel;
        String screenContentV2FirstButtonTitle = null;
        String screenContentV2SecondButtonTitle = null;
        String screenContentV2Title = null;
        String screenContentV2FourthButtonTitle = null;
        String screenContentV2ThirdButtonTitle = null;
        String screenContentV2Description = null;
        String screenContentV2FifthButtonTitle = null;
        // Any of bits 0x1, 0x2 or 0x4 rebinds all seven texts together.
        long bindFlags = dirtyFlags & 0x7L;

        if (bindFlags != 0L) {
            LiveData screenContentV2LiveData;
            if (viewModel != null) {
                screenContentV2LiveData = viewModel.getScreenContentV2LiveData();
            } else {
                screenContentV2LiveData = null;
            }
            // Slot 0 ties LiveData changes to onFieldChange; a null view model registers null,
            // ending any earlier observation.
            updateLiveDataRegistration(0, screenContentV2LiveData);
            ScreenContentV2 screenContentV2;
            if (screenContentV2LiveData != null) {
                // Before a value is posted, all seven strings stay null and the selector receives
                // nulls.
                screenContentV2 = (ScreenContentV2) screenContentV2LiveData.getValue();
            } else {
                screenContentV2 = null;
            }
            if (screenContentV2 != null) {
                screenContentV2SecondButtonTitle = screenContentV2.getSecondButtonTitle();
                screenContentV2Title = screenContentV2.getTitle();
                screenContentV2FourthButtonTitle = screenContentV2.getFourthButtonTitle();
                screenContentV2ThirdButtonTitle = screenContentV2.getThirdButtonTitle();
                screenContentV2Description = screenContentV2.getDescription();
                screenContentV2FirstButtonTitle = screenContentV2.getFirstButtonTitle();
                screenContentV2FifthButtonTitle = screenContentV2.getFifthButtonTitle();
            }
        }
        if (bindFlags != 0L) {
            this.moodSelector.setAnswerFirstText(screenContentV2FirstButtonTitle);
            this.moodSelector.setAnswerFourthText(screenContentV2FourthButtonTitle);
            this.moodSelector.setAnswerSecondText(screenContentV2SecondButtonTitle);
            this.moodSelector.setAnswerThirdText(screenContentV2ThirdButtonTitle);
            // The fifth button title goes to the selector's second button text rather than to an
            // answer slot.
            this.moodSelector.setSecondButtonText(screenContentV2FifthButtonTitle);
            this.moodSelector.setSubtitleText(screenContentV2Description);
            // The title is applied last, after the subtitle and all button texts.
            this.moodSelector.setTitleText(screenContentV2Title);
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
        LiveData screenContentV2LiveData = (LiveData) object;
        // Only fieldId 0 marks bit 0x1; returning true lets the framework schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
