package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d0.g_2;

public abstract class DialogButtonsBinding extends g_2 {
  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  public final TextView titleView;

  public final TextView messageView;

  /**
   * The parameter order (title, message, positive, negative) differs from the field order. Callers
   * must follow the parameters.
   */
  public DialogButtonsBinding(View root, TextView titleView, TextView messageView,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
