package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Abstract holder of the title, the message and the two dialog buttons, each set once in the
 * constructor.
 */
public abstract class DialogButtonsBinding2 extends d0.g_2 {

  public final AppCompatButton negativeButton;

  public final AppCompatButton positiveButton;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * The argument order matches DialogButtonsBindingImpl, which passes its arguments straight
   * through. Keep both in step.
   */
  public DialogButtonsBinding2(View _root, TextView title, TextView message,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = title;
    this.messageText = message;
  }
}
