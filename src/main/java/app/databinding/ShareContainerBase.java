package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout holding one included share card binding, exposed as shareButton.
 */
public abstract class ShareContainerBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public final ShareCardBinding shareButton;

  public ShareContainerBase(Object _bindingComponent, View _root, ShareCardBinding shareButton) {
    super(_bindingComponent, _root, 1);
    this.shareButton = shareButton;
  }

}
