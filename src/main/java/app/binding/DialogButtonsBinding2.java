/*
 * Abstract binding for a two-button dialog, keeping the title and message text views and the
 * positive and negative buttons in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class DialogButtonsBinding2 extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public final AppCompatButton negativeButton;

  public final AppCompatButton positiveButton;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Takes the root first and the binding component last, then reorders them for ViewDataBinding;
   * the 0 means no observable local fields are tracked.
   */
  public DialogButtonsBinding2(View _root, TextView title, TextView message,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = title;
    this.messageText = message;
  }
}
