/*
 * Binds the three LiveData values of NotPassDialogViewModel into the dialog. The message goes to
 * messageText, the button text to confirmButton, and the title value to iconView through
 * ImageBindingAdapters.loadImage. Each LiveData has its own observed slot (0 message, 1 button, 2
 * title) and dirty bit (1, 2, 4). Bit 8 is in every mask, and bit 16 is the full-rebind bit set by
 * invalidateAll. When a LiveData changes, onFieldChange marks its bit, and executeBindings
 * re-reads and re-registers only the sources whose mask matches, so a new message does not reload
 * the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import images.ImageBindingAdapters;

import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel;
import com.galmevex.views.PHEButton;

public final class NotPassDialogBinding extends NotPassBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 since the constructor never calls invalidateAll. The first bind waits for
     * invalidateAll or a LiveData change.
     */
    public long dirtyFlags;

    public NotPassDialogBinding(Object _bindingComponent, View view,
            PHEButton confirmButton, TextView messageText,
            ImageView iconView) {
        super(_bindingComponent, view, confirmButton, messageText, iconView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362151, 4);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message LiveData, 1 the button and 2 the title, and any other slot reports
        // no change. Only fieldId 0, meaning the LiveData's value changed, counts as a change.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData changedLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            LiveData changedLiveData = (LiveData) object;
            return onChangeViewModelButton(fieldId);
        }
        LiveData changedLiveData = (LiveData) object;
        return onChangeViewModelMessage(fieldId);
    }

    public final boolean onChangeViewModelButton(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotPassDialogViewModel viewModel = this.viewModel;
        String viewModelMessageGetValue;
        String viewModelButtonGetValue;
        String viewModelTitleGetValue;

        // 0x1f is the union of all five bits. When none are set, all three values stay null and
        // every view update below is skipped.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Example: a message change sets bit 1, so dirtyFlags & 0x19 = 1 and only the message
            // LiveData is fetched and re-registered. The button and title blocks see 0 and leave
            // their values null without touching their views.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessageLiveData();
                } else {
                    viewModelMessage = null;
                }
                // Registering again on each matching pass moves the observer to a LiveData the
                // view model may have replaced. With a null view model, null is passed and slot 0
                // stops observing.
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = (String) viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData viewModelButton;
                if (viewModel != null) {
                    viewModelButton = viewModel.getButtonLiveData();
                } else {
                    viewModelButton = null;
                }
                updateLiveDataRegistration(1, viewModelButton);
                if (viewModelButton != null) {
                    viewModelButtonGetValue = (String) viewModelButton.getValue();
                } else {
                    viewModelButtonGetValue = null;
                }
            } else {
                viewModelButtonGetValue = null;
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleLiveData();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
        } else {
            viewModelTitleGetValue = null;
            viewModelMessageGetValue = null;
            viewModelButtonGetValue = null;
        }
        // Each view is written only under the same mask used to read its value, so a value left
        // null because its bits were clear never overwrites the view.
        if ((0x1aL & dirtyFlags) != 0L) {
            this.confirmButton.setText(viewModelButtonGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ImageBindingAdapters.loadImage(this.iconView, viewModelTitleGetValue, null);
        }
    }
}
