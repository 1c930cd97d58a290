package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel;
import com.galmevex.views.PHEButton;

/**
 * Base for the reminders card. The 1 passed up matches the single local field (0) that
 * RemindersBinding.M handles.
 */
public abstract class RemindersBindingBase extends d0.g_2 {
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
        super(1, root, _bindingComponent);
        this.actionButton = actionButton;
        this.reminderCard = reminderCard;
        this.reminderTitle = reminderTitle;
        this.reminderContainer = reminderContainer;
        this.reminderSubtitle = reminderSubtitle;
        this.reminderBody = reminderBody;
    }
}
