package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGuidelineBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public final RecyclerView list;

  public final Guideline guideline;

  public RecyclerGuidelineBaseBinding(Object _bindingComponent, View _root,
      RecyclerView list, Guideline guideline) {
    // Zero observable slots. This binding only holds the list and guideline views.
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.guideline = guideline;
  }
}
