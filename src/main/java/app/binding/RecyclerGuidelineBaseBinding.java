package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGuidelineBaseBinding extends ViewDataBinding {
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
