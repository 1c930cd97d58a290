/*
 * Fills the profile screen from a ProfileViewModel. It observes twelve menu-item LiveData values,
 * a build-version string and an about-visibility flag, each in its own local field slot 0 to 13
 * with dirty bit 1 << slot. When an observed LiveData changes, onFieldChange sets that slot's bit.
 * executeBindings then takes and clears the flags, rereads and re-observes only the matching
 * LiveData, and pushes its value to its view. invalidateAll sets 0x8000, which is in every mask,
 * so the first pass reads everything and also wires accessibility focus and the sign-out click
 * handled by _internalCallbackOnClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityUtils;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.model.MenuItemModel;
import app.navigation.actions.UiEvent;
import app.screen.ScreenViewModel;
import app.adapters.ScreenContentUtils;
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHEVerticalMenuItem;

/**
   Binding for the profile screen. It fills the menu items from the
   {@link ProfileViewModel} and passes clicks on the button to the view model.
*/
public final class ProfileFragmentBinding extends ProfileListBinding implements ClickHandler {
    /**
     * Two entries send views to slots 21 and 22 of the bindings array, past slots 0 to 20 that the
     * constructor reads one by one; slot 22 becomes the list handed to the superclass and slot 21
     * the container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // value fields
    public long mDirtyFlags = -1L;
    // views
    public final TextView accountNameText;
    public final TextView emailText;
    public final PHEVerticalMenuItem notificationsItem;
    public final PHEVerticalMenuItem privacyItem;
    public final PHEVerticalMenuItem termsItem;
    public final TextView sectionHeaderText;
    public final PHEVerticalMenuItem helpItem;
    public final PHEVerticalMenuItem feedbackItem;
    public final TextView footerText;
    public final PHEVerticalMenuItem aboutItem;
    public final PHEButton signOutButton;
    public final PHEVerticalMenuItem languageItem;
    public final TextView versionText;
    public final PHEVerticalMenuItem drinkingGoalsItem;
    public final PHEVerticalMenuItem dailyRemindersItem;
    public final TextView unitsText;
    public final PHEVerticalMenuItem drinkingPreferencesItem;
    public final PHEVerticalMenuItem drinkingHistoryItem;
    public final TextView dataText;
    public final PHEVerticalMenuItem deleteAccountItem;
    // listeners
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(2131362151, 21);
        sViewsWithIds.put(2131362304, 22);
    }

    /**
     * mapBindings walks the root and returns an array of 23 slots, enough for indices 0 to 22 that
     * the private constructor casts.
     */
    public ProfileFragmentBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds));
    }

    private ProfileFragmentBinding(View root, Object[] bindings) {
        // Slot 0 is the root NestedScrollView, later reached as scrollView, and slot 22 the
        // RecyclerView; other view types at these slots make the casts throw ClassCastException.
        super(null, root, (RecyclerView) bindings[22], (NestedScrollView) bindings[0]);
        LinearLayout container = (LinearLayout) bindings[21];
        // Each view's tag is cleared once it has been cast into its field, and setRootTag then
        // links the root view to this binding.
        accountNameText = (TextView) bindings[1];
        accountNameText.setTag(null);
        emailText = (TextView) bindings[10];
        emailText.setTag(null);
        notificationsItem = (PHEVerticalMenuItem) bindings[11];
        notificationsItem.setTag(null);
        privacyItem = (PHEVerticalMenuItem) bindings[12];
        privacyItem.setTag(null);
        termsItem = (PHEVerticalMenuItem) bindings[13];
        termsItem.setTag(null);
        sectionHeaderText = (TextView) bindings[14];
        sectionHeaderText.setTag(null);
        helpItem = (PHEVerticalMenuItem) bindings[15];
        helpItem.setTag(null);
        feedbackItem = (PHEVerticalMenuItem) bindings[16];
        feedbackItem.setTag(null);
        footerText = (TextView) bindings[17];
        footerText.setTag(null);
        aboutItem = (PHEVerticalMenuItem) bindings[18];
        aboutItem.setTag(null);
        signOutButton = (PHEButton) bindings[19];
        signOutButton.setTag(null);
        languageItem = (PHEVerticalMenuItem) bindings[2];
        languageItem.setTag(null);
        versionText = (TextView) bindings[20];
        versionText.setTag(null);
        drinkingGoalsItem = (PHEVerticalMenuItem) bindings[3];
        drinkingGoalsItem.setTag(null);
        dailyRemindersItem = (PHEVerticalMenuItem) bindings[4];
        dailyRemindersItem.setTag(null);
        unitsText = (TextView) bindings[5];
        unitsText.setTag(null);
        drinkingPreferencesItem = (PHEVerticalMenuItem) bindings[6];
        drinkingPreferencesItem.setTag(null);
        drinkingHistoryItem = (PHEVerticalMenuItem) bindings[7];
        drinkingHistoryItem.setTag(null);
        dataText = (TextView) bindings[8];
        dataText.setTag(null);
        deleteAccountItem = (PHEVerticalMenuItem) bindings[9];
        deleteAccountItem.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll() so that the listener already exists when the 0x8000 pass
        // attaches it to the sign-out button.
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll only sets flags and requests a rebind; the views are filled on the
        // executeBindings pass that follows.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed inside the lock, so a LiveData change arriving while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one view model; a null view model leaves
        // every value null or false and clears each slot's LiveData registration.
        ProfileViewModel viewModel = mViewModel;
        MenuItemModel termsValue;
        MenuItemModel aboutValue;
        MenuItemModel drinkingGoalsValue;
        MenuItemModel drinkingHistoryValue;
        MenuItemModel drinkingPreferencesValue;
        MenuItemModel dailyRemindersValue;
        MenuItemModel privacyValue;
        String text;
        MenuItemModel helpValue;
        MenuItemModel feedbackValue;
        MenuItemModel notificationsValue;
        MenuItemModel deleteAccountValue;
        MenuItemModel languageValue;
        boolean visibility;

        // Read value expressions.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Each block pairs one slot bit with 0xc000 (0x4000 and 0x8000), which are part of
            // every mask. For example, if only termsItem changed the flags are 0x1, so of all
            // blocks only this one rereads a value and the rest keep null.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.termsItem : null;
                // Observes this LiveData under local field id 0, the id onFieldChange later
                // receives; passing a different or null LiveData replaces the earlier registration
                // for that id.
                updateLiveDataRegistration(0, wrappedValue);
                // A null LiveData and a null value both give null, which is then handed to the
                // menu item's setItem.
                termsValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                termsValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.aboutItem : null;
                updateLiveDataRegistration(1, wrappedValue);
                aboutValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                aboutValue = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.drinkingGoalsItem : null;
                updateLiveDataRegistration(2, wrappedValue);
                drinkingGoalsValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                drinkingGoalsValue = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.drinkingHistoryItem : null;
                updateLiveDataRegistration(3, wrappedValue);
                drinkingHistoryValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                drinkingHistoryValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.drinkingPreferencesItem : null;
                updateLiveDataRegistration(4, wrappedValue);
                drinkingPreferencesValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                drinkingPreferencesValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.dailyRemindersItem : null;
                updateLiveDataRegistration(5, wrappedValue);
                dailyRemindersValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                dailyRemindersValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.privacyItem : null;
                updateLiveDataRegistration(6, wrappedValue);
                privacyValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                privacyValue = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.buildVersion : null;
                updateLiveDataRegistration(7, wrappedValue);
                // String concatenation turns a null value, or a null LiveData, into the text
                // "build version: null".
                text = "build version: " + (wrappedValue != null ? (String) wrappedValue.getValue() : null);
            } else {
                text = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.helpItem : null;
                updateLiveDataRegistration(8, wrappedValue);
                helpValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                helpValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.feedbackItem : null;
                updateLiveDataRegistration(9, wrappedValue);
                feedbackValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                feedbackValue = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.notificationsItem : null;
                updateLiveDataRegistration(10, wrappedValue);
                notificationsValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                notificationsValue = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.deleteAccountItem : null;
                updateLiveDataRegistration(11, wrappedValue);
                deleteAccountValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                deleteAccountValue = null;
            }
            // Language's bit 0x1000 or-ed with 0xc000 gives 0xd000, and the visibility mask 0xe000
            // is likewise 0x2000 or-ed with 0xc000.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.languageItem : null;
                updateLiveDataRegistration(12, wrappedValue);
                languageValue = (wrappedValue != null) ? (MenuItemModel) wrappedValue.getValue() : null;
            } else {
                languageValue = null;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData wrappedValue = (viewModel != null) ? viewModel.aboutVisible : null;
                updateLiveDataRegistration(13, wrappedValue);
                // safeUnbox turns a null Boolean into false, so the footer and about item count as
                // hidden until aboutVisible holds true.
                visibility = androidx.databinding.ViewDataBinding.safeUnbox((wrappedValue != null) ? (Boolean) wrappedValue.getValue() : null);
            } else {
                visibility = false;
            }
        } else {
            // With no bit in the low sixteen set, nothing is read and every local keeps a default;
            // no write branch below runs in that case either.
            feedbackValue = null;
            languageValue = null;
            drinkingGoalsValue = null;
            termsValue = null;
            aboutValue = null;
            visibility = false;
            notificationsValue = null;
            drinkingPreferencesValue = null;
            dailyRemindersValue = null;
            privacyValue = null;
            text = null;
            helpValue = null;
            drinkingHistoryValue = null;
            deleteAccountValue = null;
        }

        // Execute expressions.
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Only 0x8000 reaches this block, and in this class only invalidateAll sets it, so
            // accessibility focus and the sign-out listener are set once per full rebind, not on
            // each LiveData change.
            AccessibilityUtils.setAccessibilityFocus(accountNameText);
            AccessibilityUtils.setAccessibilityFocus(emailText);
            AccessibilityUtils.setAccessibilityFocus(sectionHeaderText);
            AccessibilityUtils.setAccessibilityFocus(footerText);
            signOutButton.setOnClickListener(mCallback1);
            AccessibilityUtils.setAccessibilityFocus(unitsText);
            AccessibilityUtils.setAccessibilityFocus(dataText);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            notificationsItem.setItem(notificationsValue);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            privacyItem.setItem(privacyValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            termsItem.setItem(termsValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            helpItem.setItem(helpValue);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            feedbackItem.setItem(feedbackValue);
        }
        // One aboutVisible value drives both the footer text and the about item, and it is applied
        // before aboutItem.setItem in the same pass.
        if ((dirtyFlags & 0xe000L) != 0L) {
            ScreenContentUtils.setVisible(footerText, visibility);
            ScreenContentUtils.setVisible(aboutItem, visibility);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            aboutItem.setItem(aboutValue);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            languageItem.setItem(languageValue);
        }
        // versionText gets the composed text only when bit 0x80 or the full-pass bits are set;
        // otherwise its earlier text stays.
        if ((dirtyFlags & 0xc080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(versionText, text);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            drinkingGoalsItem.setItem(drinkingGoalsValue);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            dailyRemindersItem.setItem(dailyRemindersValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            drinkingPreferencesItem.setItem(drinkingPreferencesValue);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            drinkingHistoryItem.setItem(drinkingHistoryValue);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            deleteAccountItem.setItem(deleteAccountValue);
        }
    }

    /**
     * Any set bit, including one left by a change that arrived during executeBindings, means a
     * pass is still owed.
     */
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
            // Assigning drops any single-slot bits already set, while 0x8000 alone enables every
            // read and write block.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 12 delegate to one method each, and slot 13 is handled inline. Only fieldId 0
        // marks a slot dirty and returns true, which makes the library request a rebind; any other
        // fieldId or slot returns false.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeTermsItem(fieldId);
            case 1:
                return onChangeAboutItem(fieldId);
            case 2:
                return onChangeDrinkingGoalsItem(fieldId);
            case 3:
                return onChangeDrinkingHistoryItem(fieldId);
            case 4:
                return onChangeDrinkingPreferencesItem(fieldId);
            case 5:
                return onChangeDailyRemindersItem(fieldId);
            case 6:
                return onChangePrivacyItem(fieldId);
            case 7:
                return onChangeBuildVersion(fieldId);
            case 8:
                return onChangeHelpItem(fieldId);
            case 9:
                return onChangeFeedbackItem(fieldId);
            case 10:
                return onChangeNotificationsItem(fieldId);
            case 11:
                return onChangeDeleteAccountItem(fieldId);
            case 12:
                return onChangeLanguageItem(fieldId);
            case 13:
                // An aboutVisible change sets bit 0x2000, which the 0xe000 mask uses for both the
                // visibility read and the two setVisible calls.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * For example, when termsItem's LiveData posts a value, onFieldChange(0, liveData, 0) reaches
     * here and sets 0x1, and the next pass runs only the 0xc001 blocks, rereading the value and
     * calling termsItem.setItem.
     */
    public final boolean onChangeTermsItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each onChange method follows this pattern: slot n sets bit 1 << n, so slot 2 sets 0x4, which
     * only the 0xc004 masks test.
     */
    public final boolean onChangeDrinkingGoalsItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDrinkingHistoryItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 differs only in what it drives: the 0xc080 blocks rebuild the version text instead of
     * a menu item.
     */
    public final boolean onChangeBuildVersion(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNotificationsItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDeleteAccountItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDrinkingPreferencesItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedbackItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHelpItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLanguageItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePrivacyItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDailyRemindersItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2, which reruns the about LiveData read and aboutItem.setItem; the item's
     * visibility stays under slot 13.
     */
    public final boolean onChangeAboutItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // mViewModel is read once, and with no view model set the click is ignored; sourceId is
        // not read, and mCallback1, built with id 1, is the only callback this binding creates.
        ScreenViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigate(new UiEvent(false, false));
        }
    }
}
