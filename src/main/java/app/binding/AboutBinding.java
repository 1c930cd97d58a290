/*
 * Declares the view holder for an about screen. The constructor stores six views in final fields:
 * one RecyclerView, three TextViews and two ImageViews. The viewModel field stays mutable and is
 * assigned directly, since setVariable handles no ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.ui.modules.about.AboutViewModel;

public abstract class AboutBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public AboutViewModel viewModel;

  public final RecyclerView itemList;

  public final TextView descriptionText;

  public final TextView footerText;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final TextView titleText;

  public AboutBinding(Object _bindingComponent, View _root, RecyclerView itemList,
      TextView titleText, TextView descriptionText, ImageView logoImage, ImageView iconImage,
      TextView footerText) {
    // The third argument, 1, is the number of observable local fields the ViewDataBinding base
    // class tracks for this binding.
    super(_bindingComponent, _root, 1);
    this.itemList = itemList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }
}
