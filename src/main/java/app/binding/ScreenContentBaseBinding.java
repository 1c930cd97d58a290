/*
 * Abstract base holding a screen's two buttons, container, heading and subtitle views and title
 * bar, plus the heading and subtitle strings that subclasses bind. The constructor stores the
 * views with no observable-field slots; the text arrives through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galmevex.views.PHEButton;
import com.galmevex.views.PHETitleBar;

public abstract class ScreenContentBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public final PHEButton primaryButton;

  public final PHEButton secondaryButton;

  public final ConstraintLayout container;

  public final TextView headingView;

  public final TextView subtitleView;

  public final PHETitleBar titleBar;

  /**
   * Holds the last value passed to the setter, which may not be on screen until executeBindings
   * runs.
   */
  public String subtitle;

  public String heading;

  public ScreenContentBaseBinding(Object _bindingComponent, View _root,
      PHEButton primaryButton, PHEButton secondaryButton, ConstraintLayout container,
      TextView headingView, TextView subtitleView, PHETitleBar titleBar) {
    // Zero slots, because heading and subtitle are plain strings rather than observed LiveData.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.headingView = headingView;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
  }

  /**
   * ScreenContentBinding2 implements these by storing the text, setting a dirty bit and requesting
   * a rebind.
   */
  public abstract void setSubtitle(String subtitle);

  public abstract void setHeading(String heading);
}
