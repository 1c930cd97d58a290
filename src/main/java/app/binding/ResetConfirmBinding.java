/*
 * Fills a reset-confirmation dialog from the screen content that the view model exposes as
 * LiveData. Each pass looks that LiveData up again, registers it as observed field 0, and copies
 * the title, description and two button labels from its current value. A change to it comes back
 * through onFieldChange, which sets bit 0 for the next pass. The title is marked as a heading only
 * on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.screen.ScreenViewModel;
import accessibility.AccessibilityUtils;

import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECloseButton;

public final class ResetConfirmBinding extends ResetConfirmationBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    // One view id goes to slot 5.
    viewIdIndexes.put(2131362135, 5);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ScreenViewModel viewModel = this.viewModel;
    String buttonTitle = null;
    String resetConfirmText = null;
    String title = null;
    String description = null;
    // bit 0: screen content changed, bit 2: full rebind
    long contentDirty = 7L & dirtyFlags;

    if (contentDirty != 0L) {
      LiveData screenContentLiveData = null;
      if (viewModel != null) {
        screenContentLiveData = viewModel.getScreenContentLiveData();
      }
      // Registration is redone on every content pass, so the observer follows whichever LiveData
      // the current view model returns, or none when the view model is null.
      updateLiveDataRegistration(0, screenContentLiveData);

      ScreenContent content = null;
      if (screenContentLiveData != null) {
        content = (ScreenContent) screenContentLiveData.getValue();
      }

      // Without content, all four strings stay null and are still written, which clears the
      // previous texts.
      if (content != null) {
        description = content.getDescription();
        resetConfirmText = content.getPropValue("reset_confirm_button");
        buttonTitle = content.getButtonTitle();
        title = content.getTitle();
      }
    }
    if (contentDirty != 0L) {
      this.confirmButton.setText(buttonTitle);
      // The cancel button shows the reset_confirm_button property, while the confirm button gets
      // the content's button title.
      this.cancelButton.setText(resetConfirmText);
      TextViewBindingAdapter.setText(this.bodyText, description);
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 4L) != 0L) {
      AccessibilityUtils.setHeading(this.titleText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0 is registered. A fieldId of 0 marks bit 0, and other ids report no
    // change.
    if (localFieldId != 0) {
      return false;
    }
    LiveData screenContentLiveData = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  public ResetConfirmBinding(Object bindingComponent, View root,
      PHEButton primaryButton, PHEButton resetButton,
      PHECloseButton closeBtn, ConstraintLayout dialog,
      TextView titleText, TextView bodyText) {
    super(bindingComponent, root, primaryButton, resetButton, closeBtn, dialog, titleText, bodyText);
  }
}
