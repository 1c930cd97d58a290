/*
 * Abstract base holding a heading item's container, heading text view and label text view, with no
 * observable fields. Three constructors accept the container as an ImageView, a FrameLayout or a
 * ConstraintLayout, each with its own parameter order. All of them store the container as a plain
 * View, so layouts of different shapes share one set of fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public abstract class HeadingItemBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  /**
   * Typed as View because the three constructors pass different container classes; code that needs
   * the concrete class must cast.
   */
  public final View container;

  public final TextView headingView;

  public final TextView labelView;

  public HeadingItemBaseBinding(Object _bindingComponent, View _root,
      ImageView container, HeadingTextView headingView, TextView labelView) {
    // Zero observable-field slots: no value in this binding is watched through LiveData.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.headingView = headingView;
    this.labelView = labelView;
  }

  /**
   * The label comes first here, so the overload chosen depends on the static types of the
   * arguments; a container typed only as View matches none of the three constructors.
   */
  public HeadingItemBaseBinding(Object _bindingComponent, View _root,
      TextView labelView, FrameLayout container, TextView headingView) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.container = container;
    this.headingView = headingView;
  }

  public HeadingItemBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView labelView, TextView headingView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.labelView = labelView;
    this.headingView = headingView;
  }
}
