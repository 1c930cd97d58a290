/*
 * Holds the views of a heading layout (text, icon container, icon, divider, heading) plus the
 * ArticleHeaderWithBackground item to show. HeadingItemBinding subclasses it and does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleHeaderWithBackground;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public abstract class DiscoverSectionConverterHolder extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  /**
   * The ConstraintLayout passed in by the subclass, which is a separate reference from the root
   * view given as _root.
   */
  public final ConstraintLayout root;
  public final TextView title;
  public final FrameLayout iconContainer;
  public final ImageView icon;
  public final View divider;
  public final HeadingTextView heading;

  /**
   * Assigning this sets no dirty bit, so a new item appears only after a rebind has been
   * requested.
   */
  public ArticleHeaderWithBackground item;

  public DiscoverSectionConverterHolder(Object _bindingComponent, View _root, ConstraintLayout root, TextView title, FrameLayout iconContainer, ImageView icon, View divider, HeadingTextView heading) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.title = title;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.divider = divider;
    this.heading = heading;
  }

}
