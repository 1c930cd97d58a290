/*
 * Concrete binding for the add-more-days month step. It maps the inflated view tree into slots,
 * wires the continue button to a click callback, and fills the card page title and description
 * from string resources. A click goes through the ClickListener back into
 * _internalCallbackOnClick, which logs the tap and emits a unit value on the view model's month
 * state. Dirty bit 0x2 drives this one-time setup, and with no observed fields a later rebind does
 * nothing until invalidateAll() runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;

public final class AddMoreDaysBindingImpl extends AbstractAddMoreDaysBinding implements ClickHandler {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one id to slot 3 of the 4-slot array that mapBindings builds; slots 0 to 2 hold the
        // root layout, card page and button that the constructor casts below.
        sViewsWithIds.put(2131361936, 3);
    }
    public final ClickListener mCallback2;

    public AddMoreDaysBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private AddMoreDaysBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (PHEButton) bindings[2]
            , (CardPageLightLayout) bindings[1]
            );
        this.continueButton.setTag(null);
        this.cardPage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll() marks bit 0x2, the bit under which D() hands it to the button, so it
        // already exists for the first pass.
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.continueButton.setOnClickListener(mCallback2);
            CardPageLightLayout cardPage = this.cardPage;
            cardPage.setDescription(cardPage.getResources().getString(2132017183));
            CardPageLightLayout cardPageForTitle = this.cardPage;
            cardPageForTitle.setTitle(cardPageForTitle.getResources().getString(2132017184));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        AddMoreDaysSelectMonthViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The listener can fire before a view model is assigned, and with a null view model the
        // click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            if (viewModel.getAnalytics() != null) {
                viewModel.getAnalytics().logButtonClick("AddMoreDrinkFreeDaysStepTwo");
            }
            // Posting kotlin.Unit signals the event; the value itself carries no data.
            viewModel.getMonthState().setValue(kotlin.Unit.INSTANCE);
        }
    }
    /**
     * The field initializer runs before the constructor body, so the constructor's invalidateAll()
     * replaces this all-ones start with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
