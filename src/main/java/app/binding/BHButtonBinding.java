package app.binding;

import android.view.View;

import d0.g_2;

import com.galmevex.betterhealth.widgets.button.BHButton;

public abstract class BHButtonBinding extends g_2 {
  public final BHButton button;

  public BHButtonBinding(Object bindingComponent, View root, BHButton button) {
    // First argument is 0 because this binding watches no live data fields.
    super(0, root, bindingComponent);
    this.button = button;
  }
}
