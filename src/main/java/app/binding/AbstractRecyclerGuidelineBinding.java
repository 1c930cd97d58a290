package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RecyclerView and a Guideline, with no view model and 0 observed slots.
 */
public abstract class AbstractRecyclerGuidelineBinding extends d0.g_2 {

    public final RecyclerView recyclerView;
    public final Guideline guideline;

    public AbstractRecyclerGuidelineBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView
        , Guideline guideline
      ) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
    }


}
