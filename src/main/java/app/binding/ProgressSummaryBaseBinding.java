/*
 * Abstract base holding a count text view, a divider and a label view, together with the
 * ProgressViewModel that subclasses read from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public abstract class ProgressSummaryBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Plain field with no setter, so switching view models needs a separate invalidate before the
   * change shows.
   */
  public ProgressViewModel viewModel;

  public final TextView countView;

  public final View divider;

  public final TextView labelView;

  public ProgressSummaryBaseBinding(Object _bindingComponent, View _root,
      TextView countView, View divider, TextView labelView) {
    // One observable slot, which subclasses register as slot 0 for the view model's LiveData.
    super(_bindingComponent, _root, 1);
    this.countView = countView;
    this.divider = divider;
    this.labelView = labelView;
  }
}
