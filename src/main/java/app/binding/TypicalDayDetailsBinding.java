/*
 * Binds the typical day details screen: a card titled with the day name, header and footer texts,
 * a drinks count label and a save button. executeBindings observes three LiveData values from
 * DayDetailsViewModel: screen content in slot 0, the day in slot 1 and the day name in slot 2.
 * onFieldChange turns a change in each into bit 0x1, 0x2 or 0x4. The two text setters add 0x20 and
 * 0x8, invalidateAll stores 0x40, and each view is rewritten only when a bit it depends on is set.
 * Tapping the button launches a save of the day through the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.data.models.YourDay;
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

import java.util.List;

import accessibility.AccessibilityUtils;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.ui.events.DayDiarySaver;

public final class TypicalDayDetailsBinding extends DayDetailsBaseBinding implements ClickHandler {
    public final ClickListener clickCallback;
    public long dirtyFlags;
    public final TextView headerLabel;
    public final TextView countLabel;
    public static final SparseIntArray viewIdToIndex;

    public TypicalDayDetailsBinding(final View view) {
        // Eight slots: 0 to 4 come from tags (root, card, header label, count label, button), and
        // 5 to 7 come from viewIdToIndex, which gives the scroll view and the two lists handed to
        // the base class.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, TypicalDayDetailsBinding.viewIdToIndex));
    }

    private TypicalDayDetailsBinding(final View view, final Object[] bindings) {
        super(null, view, (PHEButton) bindings[4], (CardPageLightLayout) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[6], (RecyclerView) bindings[7], (BottomFadingEdgeNestedScrollView) bindings[5]);
        // The -1 is replaced by the 0x40 that invalidateAll stores at the end of this constructor.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.headerLabel = (TextView) bindings[2];
        this.headerLabel.setTag(null);
        this.countLabel = (TextView) bindings[3];
        this.countLabel.setTag(null);
        this.setRootTag(view);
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
        final String status = this.footerText;
        final DayDetailsViewModel viewModel = this.viewModel;
        final String subtitleText = this.headerText;
        String countText = null;
        String buttonTitle = null;
        String dayName = null;
        int buttonVisibility = 0;
        int countVisibility = 0;
        // 0x57 joins every bit a view model value depends on (0x1, 0x2, 0x4, 0x10 and 0x40);
        // without one of them the LiveData registrations are left as they are.
        if ((0x57L & dirtyFlags) != 0x0L) {
            // The count label needs both screen content and day, so a change to either LiveData
            // (0x1 or 0x2) reregisters and rereads both.
            if ((dirtyFlags & 0x53L) != 0x0L) {
                LiveData contentLiveData;
                LiveData dayLiveData;
                if (viewModel != null) {
                    contentLiveData = viewModel.getScreenContentLiveData();
                    dayLiveData = viewModel.getDayLiveData();
                }
                else {
                    contentLiveData = null;
                    dayLiveData = null;
                }
                // Passing null unregisters the slot, so clearing the view model stops updates from
                // the previous LiveData.
                this.updateLiveDataRegistration(0, contentLiveData);
                this.updateLiveDataRegistration(1, dayLiveData);
                ScreenContent screenContent;
                if (contentLiveData != null) {
                    screenContent = (ScreenContent) contentLiveData.getValue();
                }
                else {
                    screenContent = null;
                }
                YourDay yourDay;
                if (dayLiveData != null) {
                    yourDay = (YourDay) dayLiveData.getValue();
                }
                else {
                    yourDay = null;
                }
                final String propValue = screenContent != null ? screenContent.getPropValue("drinks_section_label") : null;
                final int count = yourDay != null ? yourDay.getCount() : 0;
                // Joins the label and the count, so "Drinks" and 3 give "Drinks (3)"; with no
                // screen content and no day this becomes "null (0)".
                countText = ((propValue + " (") + count + ")");
                if ((dirtyFlags & 0x51L) != 0x0L && screenContent != null) {
                    buttonTitle = screenContent.getButtonTitle();
                }
                if ((dirtyFlags & 0x52L) != 0x0L) {
                    List<Drink> drinks;
                    if (yourDay != null) {
                        drinks = yourDay.getDrinks();
                    }
                    else {
                        drinks = null;
                    }
                    int size;
                    if (drinks != null) {
                        size = drinks.size();
                    }
                    else {
                        size = 0;
                    }
                    // Visibility follows the size of the drinks list, not getCount; a missing day
                    // or an empty list counts as no drinks.
                    final boolean hasDrinks = size > 0;
                    if ((dirtyFlags & 0x52L) != 0x0L) {
                        dirtyFlags |= (hasDrinks ? 1280L : 640L);
                    }
                    // With drinks both views are VISIBLE (0). Without drinks the count label turns
                    // INVISIBLE (4) and keeps its space, while the button turns GONE (8).
                    countVisibility = hasDrinks ? 0 : 4;
                    buttonVisibility = hasDrinks ? 0 : 8;
                }
            }
            // The day name depends on slot 2 only, so changes to content or day (0x1, 0x2) leave
            // it and its registration alone.
            if ((dirtyFlags & 0x54L) != 0x0L) {
                LiveData dayNameLiveData;
                if (viewModel != null) {
                    dayNameLiveData = viewModel.getTitleLiveData();
                }
                else {
                    dayNameLiveData = null;
                }
                this.updateLiveDataRegistration(2, dayNameLiveData);
                if (dayNameLiveData != null) {
                    dayName = (String) dayNameLiveData.getValue();
                }
            }
        }
        // 0x40 is only set by invalidateAll, so these run once per full rebind.
        if ((0x40L & dirtyFlags) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickCallback);
            AccessibilityUtils.setHeading(this.headerLabel);
            AccessibilityUtils.setHeading(this.countLabel);
        }
        if ((dirtyFlags & 0x51L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonTitle);
        }
        if ((dirtyFlags & 0x52L) != 0x0L) {
            this.actionButton.setVisibility(buttonVisibility);
            this.countLabel.setVisibility(countVisibility);
        }
        // Footer text goes to the card's description and the day name to its title, each on its
        // own bit, so one change does not rewrite the other.
        if ((dirtyFlags & 0x48L) != 0x0L) {
            this.cardLayout.setDescription(status);
        }
        if ((dirtyFlags & 0x54L) != 0x0L) {
            this.cardLayout.setTitle(dayName);
        }
        if ((0x60L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.headerLabel, subtitleText);
        }
        if ((dirtyFlags & 0x53L) != 0x0L) {
            TextViewBindingAdapter.setText(this.countLabel, countText);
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
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 (screen content) goes to onChangeDayCount, which sets 0x1, and slot 1 (the day)
        // to onChangeDayData, which sets 0x2.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                return this.onChangeDayData(fieldId);
            }
            case 0: {
                return this.onChangeDayCount(fieldId);
            }
        }
    }

    @Override
    public final void setHeaderText(final String subtitleText) {
        // Bit 0x20 rewrites headerLabel and nothing else.
        this.headerText = subtitleText;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setFooterText(final String titleText) {
        // Bit 0x8 rewrites only the card's description.
        this.footerText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(47);
        this.requestRebind();
    }

    public final boolean onChangeDayCount(final int fieldId) {
        // Only whole-value notifications (field id 0) count; returning true tells the framework to
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeDayData(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        final DayDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Nothing happens without a view model; otherwise launch receives a block that builds
            // a DayDiarySaver around the same view model and calls save with the continuation
            // launch supplies.
            viewModel.launch((scope, continuation) -> new DayDiarySaver(viewModel).save(continuation));
        }
    }

    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362650, 5);
        TypicalDayDetailsBinding.viewIdToIndex.put(2131362235, 6);
        TypicalDayDetailsBinding.viewIdToIndex.put(2131362239, 7);
    }
}
