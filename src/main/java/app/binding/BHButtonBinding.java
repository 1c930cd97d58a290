package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.button.BHButton;

public abstract class BHButtonBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public final BHButton button;

  public BHButtonBinding(Object bindingComponent, View root, BHButton button) {
    // First argument is 0 because this binding watches no live data fields.
    super(bindingComponent, root, 0);
    this.button = button;
  }
}
