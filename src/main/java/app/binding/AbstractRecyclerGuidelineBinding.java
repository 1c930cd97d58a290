package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RecyclerView and a Guideline, with no view model and 0 observed slots.
 */
public abstract class AbstractRecyclerGuidelineBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final RecyclerView recyclerView;
    public final Guideline guideline;

    public AbstractRecyclerGuidelineBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView
        , Guideline guideline
      ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
    }


}
