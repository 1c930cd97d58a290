package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel;
import com.galmevex.views.PHEButton;

/**
 * Abstract base for the reminders binding. It stores the action button, the card and container
 * layouts and three text views handed in by a subclass, plus the RemindersViewModel that the
 * subclass reads when binding and when handling clicks. It reserves one observed slot, which
 * RemindersBinding uses for the screen content LiveData. Assigning viewModel alone requests no
 * rebind; a flag change or invalidateAll is needed for the views to update.
 */
public abstract class RemindersBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public RemindersViewModel viewModel;

    public final PHEButton actionButton;

    public final ConstraintLayout reminderCard;

    public final TextView reminderTitle;

    public final ConstraintLayout reminderContainer;

    public final TextView reminderSubtitle;

    public final TextView reminderBody;

    public RemindersBindingBase(Object _bindingComponent, View root, PHEButton actionButton,
            ConstraintLayout reminderCard, TextView reminderTitle,
            ConstraintLayout reminderContainer, TextView reminderSubtitle, TextView reminderBody) {
        super(_bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.reminderCard = reminderCard;
        this.reminderTitle = reminderTitle;
        this.reminderContainer = reminderContainer;
        this.reminderSubtitle = reminderSubtitle;
        this.reminderBody = reminderBody;
    }
}
