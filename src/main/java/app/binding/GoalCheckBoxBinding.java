/*
 * Shows a Goal's title and checked state on a single checkbox. The public constructor maps the
 * inflated view into two slots, clears their tags and requests a full rebind. executeBindings then
 * reads the goal field and writes both values whenever bit 0 or bit 1 is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.adapters.ScreenContentUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox;
import com.galmevex.quasalia.data.models.Goal;

public final class GoalCheckBoxBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public static final int defaultFlags;

  // variables
  public Goal goal;

  // views
  public final BHCheckBox checkBox;

  public long dirtyFlags;

  static {
    defaultFlags = 0;
  }

  public GoalCheckBoxBinding(View view) {
    // Two slots and no id table. Slot 0 is the root LinearLayout and slot 1 is the checkbox, as
    // the casts below expect.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }
  private GoalCheckBoxBinding(View view, Object[] bindings) {
    super(null, view, 0);
    this.checkBox = (BHCheckBox) bindings[1];
    // invalidateAll() overwrites this at the end of the constructor, leaving only bit 1 set.
    this.dirtyFlags = -1L;
    this.checkBox.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The goal field is read outside the lock, so whatever it holds at this moment is what gets
    // shown.
    Goal goal = this.goal;
    String goalTitle = null;
    boolean goalChecked = false;
    long goalDirty = dirtyFlags & 3L;

    // With no goal, the title stays null and checked stays false. Both are still written, so the
    // box is blanked and unchecked.
    if (goalDirty != 0L && goal != null) {
      goalTitle = goal.getTitle();
      goalChecked = goal.isChecked();
    }
    if (goalDirty != 0L) {
      TextViewBindingAdapter.setText(this.checkBox, goalTitle);
      ScreenContentUtils.setChecked(this.checkBox, goalChecked);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
