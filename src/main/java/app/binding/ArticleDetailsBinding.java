/*
 * Binds a layout's views to an ArticleDetailsViewModel and shows or hides one image view according
 * to the view model's title-bar-visible LiveData. The constructor maps the inflated hierarchy into
 * a nine-slot array, hands typed views to the parent binding, keeps slot 1 as mboundView1 and
 * schedules a full rebind. Pending work is kept as bits in currentPendingBindingsLock:
 * onFieldChange sets 0x1 when the observed LiveData fires, and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits under the object's lock, then reads the view model
 * and applies the visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AndroidUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel;
import com.galmevex.views.PHETitleBar;

public final class ArticleDetailsBinding extends AbstractArticleDetailsBinding  {

    /**
     * Each key is matched by mapBindings against a view id, and its value names the slot in the
     * bindings array where that view is stored; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361988, 2);
        sViewsWithIds.put(2131361956, 3);
        sViewsWithIds.put(2131361955, 5);
        sViewsWithIds.put(2131362814, 4);
        sViewsWithIds.put(2131362145, 6);
        sViewsWithIds.put(2131362143, 7);
        sViewsWithIds.put(2131362144, 8);
    }
    public final ImageView mboundView1;

    public ArticleDetailsBinding(View root) {
        // Nine slots cover the highest index cast below, 8; a smaller count would make those casts
        // read past the end of the array.
        this(null, root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ArticleDetailsBinding(
            Object sysBindingComponent,
            View root,
            Object[] bindings) {
        // The casts decide which slot feeds each parent field, e.g. slot 5 becomes the
        // RecyclerView and slot 4 the title bar; a layout whose views land in other slots fails
        // here with a ClassCastException.
        super(sysBindingComponent, root,
                (RecyclerView) bindings[5],
                (Guideline) bindings[2],
                (LottieAnimationView) bindings[7],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[6],
                (PHETitleBar) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the image whose visibility executeBindings drives; clearing its tag removes
        // the marker mapBindings used to find it.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        // Sets bit 0x4 so the first executeBindings reads the view model even though no LiveData
        // has fired yet; it also replaces the all-ones initial value of the flag field.
        invalidateAll();
    }

        @Override
        public final boolean hasPendingBindings() {
            // Any nonzero bit means a rebind is still owed; the check takes the same lock that
            // executeBindings uses to take and clear the bits.
            synchronized (this) {
                if (currentPendingBindingsLock != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                currentPendingBindingsLock = 0x4L;
            }
            requestRebind();
        }
        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case (0) :
                    return onChangeViewModelTitleBarVisible((androidx.lifecycle.LiveData) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelTitleBarVisible(androidx.lifecycle.LiveData ViewModelTitleBarVisible, int fieldId) {
            // Only fieldId 0 marks the binding dirty, with bit 0x1; returning true tells the
            // framework a rebind is needed.
            if (fieldId == 0) {
                synchronized (this) {
                    currentPendingBindingsLock |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                // Copying and zeroing the flags in one locked step means a change that arrives
                // while bindings run sets fresh bits for the next pass rather than being lost.
                dirtyFlags = currentPendingBindingsLock;
                currentPendingBindingsLock = 0;
            }
            boolean viewModelTitleBarVisible = false;
            Boolean viewModelTitleBarVisible1 = null;
            androidx.lifecycle.LiveData viewModelTitleBarVisible2 = null;
            ArticleDetailsViewModel viewModel = this.viewModel;

            // The 0x7 mask covers 0x1 (LiveData changed), 0x4 (invalidateAll) and 0x2, so any of
            // them causes the value to be reread.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleBarVisible
                        viewModelTitleBarVisible2 = viewModel.getTitleBarVisibleLiveData();
                    }
                // Registration runs even when the LiveData is null, so a view model that is
                // removed stops being observed on slot 0.
                updateLiveDataRegistration(0, viewModelTitleBarVisible2);

                    if (viewModelTitleBarVisible2 != null) {
                        // read viewModel.titleBarVisible's current value
                        viewModelTitleBarVisible1 = (Boolean) viewModelTitleBarVisible2.getValue();
                    }
                    // safeUnbox turns a missing Boolean into false, so with no view model or no
                    // value yet the image is passed false.
                    viewModelTitleBarVisible = ViewDataBinding.safeUnbox(viewModelTitleBarVisible1);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                AndroidUtils.setViewVisible(this.mboundView1, viewModelTitleBarVisible);
            }
        }
    // dirty flag
    public long currentPendingBindingsLock = 0xffffffffffffffffL;
}
