/*
 * Shows three strings on two buttons and a label. Each setter stores its string, ORs one bit into
 * dirtyFlags, raises a property-change id and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and writes only the texts whose own bit, or the full-rebind bit,
 * is set. invalidateAll sets just the full-rebind bit, which also resets the alpha of all three
 * views to 1.0. The drink-details names near the setters forward to setLabelText and setFirstText,
 * or return the two buttons.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import accessibility.AccessibilityUtils;

import androidx.databinding.ViewDataBinding;

public final class ActionButtonsBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public static final int defaultFlags;

  // variables
  public String labelText;
  public String firstText;
  public String secondText;

  public long dirtyFlags;

  // views
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;
  public final TextView labelView;
  public final ConstraintLayout rootLayout;

  static {
    defaultFlags = 0;
  }

  public ActionButtonsBinding(Object bindingComponent, View root,
      AppCompatButton firstButton, AppCompatButton secondButton,
      TextView labelView, ConstraintLayout rootLayout) {
    // Zero observed local fields are registered, which is why onFieldChange has nothing to handle
    // and returns false.
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.labelView = labelView;
    this.rootLayout = rootLayout;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying then zeroing under the lock means a setter that runs after this point sets its bit
      // again, and the next rebind picks it up.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String firstText = this.firstText;
    String labelText = this.labelText;
    String secondText = this.secondText;

    // bit 0: first text, bit 1: label text, bit 2: second text, bit 3: full rebind
    if ((dirtyFlags & 8L) != 0L) {
      AccessibilityUtils.setAlpha(this.firstButton, 1.0);
      AccessibilityUtils.setAlpha(this.secondButton, 1.0);
      AccessibilityUtils.setAlpha(this.labelView, 1.0);
    }
    // Mask 9 is bits 0 and 3. After setFirstText alone the flags are 1, and 1 & 9 = 1, so only the
    // first button's text is written.
    if ((dirtyFlags & 9L) != 0L) {
      TextViewBindingAdapter.setText(this.firstButton, firstText);
    }
    // Mask 0xc is bits 2 and 3, and mask 0xa below is bits 1 and 3, so each text is rewritten by
    // its own setter or by a full rebind.
    if ((dirtyFlags & 0xcL) != 0L) {
      TextViewBindingAdapter.setText(this.secondButton, secondText);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      TextViewBindingAdapter.setText(this.labelView, labelText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final void setFirstText(String firstText) {
    this.firstText = firstText;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }

  // The label, the first button's text and the two buttons under the names the drink details screen's header uses.
  public final void setSelectedDrinkDetails(String details) { setLabelText(details); }
  public final void setTitle(String title) { setFirstText(title); }
  public final AppCompatButton getActionLeft() { return firstButton; }
  public final AppCompatButton getActionRight() { return secondButton; }

  public final void setLabelText(String labelText) {
    this.labelText = labelText;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  public final void setSecondText(String secondText) {
    this.secondText = secondText;
    synchronized(this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }
}
