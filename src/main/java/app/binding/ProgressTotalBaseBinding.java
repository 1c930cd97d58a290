/*
 * Abstract base holding a value text view, a divider, a count view and a total view together with
 * the ProgressViewModel a subclass reads; it reserves one observable-field slot and adds no
 * binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public abstract class ProgressTotalBaseBinding extends ViewDataBinding {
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
   * Plain field; assigning it does not request a rebind.
   */
  public ProgressViewModel viewModel;

  public final TextView valueView;

  public final View divider;

  public final TextView countView;

  public final TextView totalView;

  public ProgressTotalBaseBinding(Object _bindingComponent, View _root,
      TextView valueView, View divider, TextView countView, TextView totalView) {
    // One observable slot, so a subclass can register at most one LiveData, at index 0.
    super(_bindingComponent, _root, 1);
    this.valueView = valueView;
    this.divider = divider;
    this.countView = countView;
    this.totalView = totalView;
  }
}
