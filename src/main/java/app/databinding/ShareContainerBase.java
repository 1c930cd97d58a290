package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout holding one included share card binding, exposed as shareButton.
 */
public abstract class ShareContainerBase extends ViewDataBinding {

  public static final int NONE = 0;

  public final ShareCardBinding shareButton;

  public ShareContainerBase(Object _bindingComponent, View _root, ShareCardBinding shareButton) {
    super(1, _root, _bindingComponent);
    this.shareButton = shareButton;
  }

}
