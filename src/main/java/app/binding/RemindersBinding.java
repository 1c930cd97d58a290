/*
 * Binds the reminders card to the view model's screen content LiveData. The button title,
 * description and title of the current ScreenContent go into the action button and two text views.
 * A click on the action button posts Unit to the view model's permission state. The constructor
 * maps eight views, three of them found only by id, clears the tags on the bound ones, creates a
 * click listener with id 1 and calls invalidateAll. Slot 0 watches the screen content and sets bit
 * 1 on change; bit 4 is the full-rebind bit, which also installs the listener and the
 * accessibility setup.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.screen.ScreenViewModel;
import accessibility.AccessibilityUtils;

import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel;
import com.galmevex.views.PHEButton;

public final class RemindersBinding extends RemindersBindingBase implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit reads dirty until the constructor's invalidateAll narrows the value to 4.
     */
    public long dirtyFlags = -1L;
    public final ClickListener reminderClickListener;

    public RemindersBinding(View view) {
        // Eight slots: the bound views plus slots 5 to 7 from the id map. Slot 5 is passed to the
        // base as reminderContainer.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private RemindersBinding(View view, Object[] bindings) {
        super(null, view, (PHEButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (ConstraintLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        ImageView unboundImage = (ImageView) bindings[6];
        TextView unboundText = (TextView) bindings[7];

        this.actionButton.setTag(null);

        this.reminderCard.setTag(null);

        this.reminderTitle.setTag(null);

        this.reminderSubtitle.setTag(null);

        this.reminderBody.setTag(null);

        setRootTag(view);
        // Id 1 is the only source id created here, and it is what _internalCallbackOnClick
        // receives.
        this.reminderClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362668, 5);
        sViewsWithIds.put(2131362220, 6);
        sViewsWithIds.put(2131362490, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed. fieldId 0 means the LiveData's value changed, which sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        LiveData changedLiveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenViewModel viewModel = this.viewModel;
        String viewModelScreenContentGetValueGetButtonTitle = null;
        // Mask 7 covers the change bit 1, bit 2 and the full-rebind bit 4. Example: new content
        // posted sets bit 1, so 1 & 7 = 1, the LiveData is re-registered and all three strings are
        // read again.
        long screenContentFlags = 7L & dirtyFlags;
        String viewModelScreenContentGetValueGetTitle;
        String viewModelScreenContentGetValueGetDescription;

        if (screenContentFlags != 0L) {
            LiveData viewModelScreenContent;
            if (viewModel != null) {
                viewModelScreenContent = viewModel.getScreenContentLiveData();
            } else {
                viewModelScreenContent = null;
            }
            // Registering again on each matching pass keeps slot 0 on the current LiveData, and
            // stops observing when the view model is null.
            updateLiveDataRegistration(0, viewModelScreenContent);

            ScreenContent viewModelScreenContentGetValue;
            if (viewModelScreenContent != null) {
                viewModelScreenContentGetValue = (ScreenContent) viewModelScreenContent.getValue();
            } else {
                viewModelScreenContentGetValue = null;
            }

            // A null ScreenContent sets the description and title to null, and the button title
            // keeps its initial null, so all three views are cleared.
            if (viewModelScreenContentGetValue != null) {
                viewModelScreenContentGetValueGetDescription = viewModelScreenContentGetValue.getDescription();
                viewModelScreenContentGetValueGetButtonTitle = viewModelScreenContentGetValue.getButtonTitle();
                viewModelScreenContentGetValueGetTitle = viewModelScreenContentGetValue.getTitle();
            } else {
                viewModelScreenContentGetValueGetDescription = null;
                viewModelScreenContentGetValueGetTitle = null;
            }
        } else {
            viewModelScreenContentGetValueGetDescription = null;
            viewModelScreenContentGetValueGetTitle = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.reminderClickListener);
            // Runs once per full rebind: the subtitle gets the AccessibilityUtils scale setup with
            // factor 1.2, and the body receives accessibility focus.
            AccessibilityUtils.setupAccessibilityWithScale(this.reminderSubtitle, 1.2);
            AccessibilityUtils.setAccessibilityFocus(this.reminderBody);
        }
        if (screenContentFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelScreenContentGetValueGetButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTitle, viewModelScreenContentGetValueGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderBody, viewModelScreenContentGetValueGetTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The single listener has id 1, so sourceId is not checked. A null view model makes the
        // click do nothing.
        RemindersViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getPermissionState().setValue(kotlin.Unit.INSTANCE);
        }
    }
}
