/*
 * Shows or hides an included related-article card depending on whether a RelatedArticle is set,
 * and passes that article on to the card's own binding. This binding keeps its own dirty bits and
 * also drives the child. invalidateAll() resets both, hasPendingBindings() reports either one,
 * executeBindings() flushes the child at the end of every pass, and setLifecycleOwner() hands the
 * owner down. onFieldChange() sets bit 0x1 when the observed child binding, field 0, reports a
 * change.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.button.BHButton;

import ui.related.RelatedArticle;
import app.util.AndroidUtils;

public final class MoodDialogBinding extends MoodDialogBaseBinding {
    /**
     * The table holds eight binding slots. The view at slot 1 includes one layout, whose binding
     * is stored at slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    public static final SparseIntArray SPARSE_IDS;

    static {
        String[] layouts = {"bh_mood_bottom_dialog_related_article"};
        INCLUDES.setIncludes(1, layouts, new int[]{2},
                new int[]{com.galmevex.betterhealth.prodkit.R.layout.bh_mood_bottom_dialog_related_article});
        SPARSE_IDS = new android.util.SparseIntArray();
        // Slots 3 to 7 are filled by view id rather than by binding tag.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.article_group, 3);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.related_divider, 4);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.scroll_view, 5);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.description, 6);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.info_view, 7);
    }

    public long dirtyFlags;

    /** Links an included item binding back to this binding (data binding's setContainedBinding). */
    public void setContainedItem(ViewDataBinding included) {
        // The included binding's rebind requests are then routed through this binding.
        setContainedBinding(included);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RelatedArticle mood = this.mood;
        boolean isMoodVisible = false;

        // Mask 0x6 matches 0x4 from invalidateAll(); no code here sets 0x2. Bit 0x1 from
        // onFieldChange() is outside the mask, so a child change only leads to the child flush
        // below.
        long h = dirtyFlags & 0x6L;
        if (h != 0) {
            if (mood != null) {
                isMoodVisible = true;
            }
        }

        if (h != 0) {
            // The card is shown exactly when an article is set, and the article, null or not, is
            // then handed to the child, which schedules its own update.
            AndroidUtils.setViewVisible(this.articleItem.getRoot(), isMoodVisible);
            this.articleItem.setMood(mood);
        }

        // The child is flushed on every pass, even when h is 0, so its pending bits are applied
        // within this parent's pass.
        this.articleItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's lock is released, so the two locks are never
        // held together.
        if (articleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The child is invalidated as well, so a full pass here also redraws the whole card.
        articleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        boolean changed = false;
        // Only field 0, the included article binding, is observed; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        ArticleItemBaseBinding changedItem = (ArticleItemBaseBinding) value;
        // Only local index 0 sets bit 0x1 and returns true; any other index returns false.
        if (localIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-bound updates reach the included card too.
        articleItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes views the caller has already found and sets no dirty bits.
     */
    public MoodDialogBinding(Object obj,
                             View view,
                             ArticleItemBaseBinding articleItem,
                             BHButton actionButton,
                             TextView titleView,
                             ImageView iconView,
                             NestedScrollView scrollView,
                             TextView bodyView,
                             TextView footerView) {
        super(obj, view, articleItem, actionButton, titleView, iconView, scrollView, bodyView, footerView);
    }
}
