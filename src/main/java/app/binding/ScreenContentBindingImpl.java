/*
 * Fills a content screen from one ScreenContent LiveData on the screen view model. The header text
 * goes to the title view, the description to the description view, and the title to the footer.
 * Two named media entries become the logo and icon images, with their labels as content
 * descriptions. The LiveData sits in local field slot 0; a change sets bit 0x1, invalidateAll sets
 * 0x4, and any of the low three bits triggers a full re-read and re-registration. Accessibility
 * focus is set on the logo, icon and footer only on a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.data.models.Media;
import com.galmevex.quasalia.data.models.ScreenContent;

import accessibility.AccessibilityUtils;
import images.ImageBindingAdapters;
import app.screen.ScreenViewModel;

public final class ScreenContentBindingImpl extends AboutBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362151, 6);
        sViewsWithIds.put(2131361951, 7);
    }

    public ScreenContentBindingImpl(Object bindingComponent, View root, RecyclerView itemList,
                                    TextView descriptionText, TextView titleText, ImageView logoImage,
                                    ImageView iconImage, TextView footerText) {
        super(bindingComponent, root, itemList, descriptionText, titleText, logoImage, iconImage, footerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so a full invalidation both rebinds all texts and
                // images and runs the accessibility focus block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the screen content LiveData, is observed; other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData ViewModelScreenContentLiveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance.
        ScreenViewModel viewModel = this.viewModel;
        String viewModelScreenContentLiveDataDataTitle = null;
        Media viewModelScreenContentLiveDataMediaImageApps = null;
        String viewModelScreenContentLiveDataMediaImageAppsLabel = null;
        String viewModelScreenContentLiveDataMediaImageAppsUrl = null;
        String viewModelScreenContentLiveDataDataDescription = null;
        Media viewModelScreenContentLiveDataMediaImageHeader = null;
        String viewModelScreenContentLiveDataMediaImageAppsResourceId = null;
        androidx.lifecycle.LiveData viewModelScreenContentLiveData = null;
        String viewModelScreenContentLiveDataMediaImageHeaderLabel = null;
        ScreenContent viewModelScreenContentLiveDataData = null;
        String viewModelScreenContentLiveDataMediaImageHeaderUrl = null;
        String viewModelScreenContentLiveDataDataHeader = null;
        String viewModelScreenContentLiveDataMediaImageHeaderResourceId = null;

        // Every dirty bit in 0x7 takes the same path, so a content change rebinds all six views
        // together rather than field by field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelScreenContentLiveData = viewModel.getScreenContentLiveData();
                }
                // Registering even a null LiveData keeps slot 0 in step with the current view
                // model; with no view model, nothing stays observed.
                updateLiveDataRegistration(0, viewModelScreenContentLiveData);

                if (viewModelScreenContentLiveData != null) {
                    viewModelScreenContentLiveDataData = (ScreenContent) viewModelScreenContentLiveData.getValue();
                }

                // With no content value, every derived string and media entry stays null, so all
                // three texts are cleared and both images are loaded with null arguments.
                if (viewModelScreenContentLiveDataData != null) {
                    viewModelScreenContentLiveDataDataDescription = viewModelScreenContentLiveDataData.getDescription();
                    // Media are looked up by key: "image_header" feeds the logo image and
                    // "image_apps" feeds the icon image, and each is read for its resource id, URL
                    // and label.
                    viewModelScreenContentLiveDataMediaImageHeader = viewModelScreenContentLiveDataData.getMedia("image_header");
                    viewModelScreenContentLiveDataDataHeader = viewModelScreenContentLiveDataData.getHeader();
                    viewModelScreenContentLiveDataMediaImageApps = viewModelScreenContentLiveDataData.getMedia("image_apps");
                    viewModelScreenContentLiveDataDataTitle = viewModelScreenContentLiveDataData.getTitle();
                }

                if (viewModelScreenContentLiveDataMediaImageHeader != null) {
                    viewModelScreenContentLiveDataMediaImageHeaderResourceId = viewModelScreenContentLiveDataMediaImageHeader.getResourceId();
                    viewModelScreenContentLiveDataMediaImageHeaderLabel = viewModelScreenContentLiveDataMediaImageHeader.getLabel();
                    viewModelScreenContentLiveDataMediaImageHeaderUrl = viewModelScreenContentLiveDataMediaImageHeader.getUrl();
                }

                if (viewModelScreenContentLiveDataMediaImageApps != null) {
                    viewModelScreenContentLiveDataMediaImageAppsLabel = viewModelScreenContentLiveDataMediaImageApps.getLabel();
                    viewModelScreenContentLiveDataMediaImageAppsResourceId = viewModelScreenContentLiveDataMediaImageApps.getResourceId();
                    viewModelScreenContentLiveDataMediaImageAppsUrl = viewModelScreenContentLiveDataMediaImageApps.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelScreenContentLiveDataDataDescription);
            // The header string goes to titleText and the title string goes to footerText below;
            // keep this pairing when editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelScreenContentLiveDataDataHeader);
            // loadImage receives both the resource id and the URL, and ImageBindingAdapters
            // decides how to use them.
            ImageBindingAdapters.loadImage(this.logoImage, viewModelScreenContentLiveDataMediaImageHeaderResourceId, viewModelScreenContentLiveDataMediaImageHeaderUrl);
            ImageBindingAdapters.loadImage(this.iconImage, viewModelScreenContentLiveDataMediaImageAppsResourceId, viewModelScreenContentLiveDataMediaImageAppsUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelScreenContentLiveDataDataTitle);
            // Content descriptions give screen readers the media labels; a missing media entry
            // leaves the description null.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(viewModelScreenContentLiveDataMediaImageHeaderLabel);
                this.iconImage.setContentDescription(viewModelScreenContentLiveDataMediaImageAppsLabel);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            AccessibilityUtils.setAccessibilityFocus(this.logoImage);
            AccessibilityUtils.setAccessibilityFocus(this.iconImage);
            AccessibilityUtils.setAccessibilityFocus(this.footerText);
        }
    }
    public long mDirtyFlags;
}
