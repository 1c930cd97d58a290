/*
 * Fills the your-week card's title, description and button text from the view model's screen
 * content, and saves the week when the button is tapped. executeBindings registers the screen
 * content LiveData in slot 0. A change to it sets bit 0x1 through onFieldChange, and the next pass
 * rereads the content and rewrites all three texts. The click reaches _internalCallbackOnClick
 * through ClickListener, which takes the root view's context and the current screen content and
 * launches saveYourWeek with them.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.screen.ScreenViewModel;
import app.typicalweek.SaveYourWeekActionKt;

public final class YourWeekCardBinding extends YourWeekBindingBase implements ClickHandler {
    public final ClickListener clickCallback;
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public YourWeekCardBinding(final View view) {
        // Four slots: 0 to 2 are the tagged root layout, card and button, and 3 is the list found
        // by id through viewIdToIndex.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, YourWeekCardBinding.viewIdToIndex));
    }

    private YourWeekCardBinding(final View view, final Object[] bindings) {
        super(null, view, (PHEButton) bindings[2], (CardPageLightLayout) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.card.setTag(null);
        this.layout.setTag(null);
        this.setRootTag(view);
        // The id 1 is not read by _internalCallbackOnClick.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ScreenViewModel viewModel = this.viewModel;
        // Bits 0x1 (content changed), 0x2 and 0x4 (invalidateAll) all reread the content. A null
        // view model, LiveData or value leaves all three texts null, and null is still written to
        // the views.
        final boolean b = (dirtyFlags & 0x7L) != 0x0L;
        String buttonTitle = null;
        String description = null;
        String title = null;
        if (b) {
            LiveData screenContentLiveData;
            if (viewModel != null) {
                screenContentLiveData = viewModel.getScreenContentLiveData();
            }
            else {
                screenContentLiveData = null;
            }
            // Registering on every such pass keeps slot 0 on the current view model's LiveData;
            // null drops the old observation.
            this.updateLiveDataRegistration(0, screenContentLiveData);
            ScreenContent screenContent;
            if (screenContentLiveData != null) {
                screenContent = (ScreenContent) screenContentLiveData.getValue();
            }
            else {
                screenContent = null;
            }
            if (screenContent != null) {
                buttonTitle = screenContent.getButtonTitle();
                description = screenContent.getDescription();
                title = screenContent.getTitle();
            }
        }
        // Bit 0x4 is stored only by invalidateAll, so the listener is attached on full rebinds,
        // not on content changes.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.button.setOnClickListener(this.clickCallback);
        }
        if (b) {
            TextViewBindingAdapter.setText(this.button, buttonTitle);
            this.card.setDescription(description);
            this.card.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Only whole-value notifications, field id 0, mark the content dirty and ask for a
                // rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        final YourWeekViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Context and screen content are read at tap time and captured by the block, so a
            // later LiveData value does not replace the content handed to the save already
            // launched.
            final Context context = getRoot().getContext();
            final ScreenContent screenContent = (ScreenContent) viewModel.getScreenContentLiveData().getValue();
            // With no content yet, the tap does nothing.
            if (screenContent != null) {
                viewModel.launch((scope, continuation) -> SaveYourWeekActionKt.saveYourWeek(viewModel, screenContent, context, continuation));
            }
        }
    }

    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362304, 3);
    }
}
