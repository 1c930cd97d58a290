/*
 * Abstract base that holds a dialog's title, message and two buttons. It binds nothing itself and
 * accepts no variable ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  public final TextView titleView;

  public final TextView messageView;

  /**
   * Takes the root first and the binding component last, while the super call needs the component
   * first. No local fields are observed.
   */
  public DialogButtonsBinding(View root, TextView titleView, TextView messageView,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
