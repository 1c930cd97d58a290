/*
 * Binds the heading of an article list section. A caller sets title directly and requests a pass,
 * and each pass copies title into the heading view. No variable, observable or dirty flag is
 * involved, so setVariable, onFieldChange and hasPendingBindings give fixed answers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;
import com.galmevex.quasalia.R;

/** Binding of bh_article_list_item_header: a section's title above its articles. */
public final class ArticleListItemHeaderBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final HeadingTextView heading;
    public String title;

    public ArticleListItemHeaderBinding(View view) {
        super(null, view, 0);
        // There are two slots: 0 is the root and 1 the heading. Clearing the tags afterwards
        // removes the binding markers from both views.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, null);
        heading = (HeadingTextView) bindings[1];
        heading.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }

    public static ArticleListItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ArticleListItemHeaderBinding(inflater.inflate(R.layout.bh_article_list_item_header, parent, attach));
    }

    // The fields are plain, so every pass binds them all.
    @Override
    public final void executeBindings() {
        TextViewBindingAdapter.setText(heading, title);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always true, so any pass that runs binds title again.
        return true;
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
