/*
 * Binds a search screen to its view model. A search field is two-way bound to the article slug
 * LiveData. A title and a tab bar swap visibility with a bar-visible flag, and a results list
 * alternates with an empty-state text. executeBindings registers three LiveData sources at slots 0
 * to 2. Their changes reach onFieldChange, which sets dirty bits 1, 2 or 4, and the next pass
 * refreshes only the views under those bits. Bit 16 from invalidateAll additionally attaches the
 * title click callback and the text watcher.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import app.callback.ClickHandler
import app.callback.ClickListener
import app.util.setViewVisible
import com.galmevex.views.PHETitleBar

class DiscoverBinding private constructor(root: View, bindings: Array<Any?>) : DiscoverBindingBase(null, root, bindings[2] as TextView, bindings[1] as TextInputEditText, bindings[3] as TabLayout, bindings[6] as PHETitleBar, bindings[4] as RecyclerView, bindings[0] as ConstraintLayout), ClickHandler {
    /**
     * Inverse side of the two-way binding: on each edit it copies the field's string into
     * articleSlugState. With no view model, the edit is not stored anywhere.
     */
    val textChangedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(searchField)
            viewModel?.articleSlugState?.setValue(text)
        }
    }
    /**
     * Starts at -1, but invalidateAll at the end of init replaces it with 16.
     */
    var mDirtyFlags = -1L
    val mboundView5: TextView
    val clickCallback: ClickListener

    init {
        title.setTag(null)
        searchField.setTag(null)
        tabs.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        list.setTag(null)
        container.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so that the first pass, which attaches it to the title,
        // finds it set; its id 1 is what _internalCallbackOnClick receives.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(root: View) : this(root, mapBindings(null, root, 8, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        this.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the article slug
     * (despite the helper name onChangeViewModelTitle), 1 is bar visibility and 2 is results. Only
     * fieldId 0 marks the matching bit 1, 2 or 4.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return this.onChangeViewModelTitle(fieldId)
            }
            1 -> {
                return this.onChangeViewModelShowing(fieldId)
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun onChangeViewModelShowing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Every click routed here collapses the view model through setExpanded(false); only one
     * listener, id 1, is created.
     */
    override fun _internalCallbackOnClick(sourceView: Int) {
        val viewModel = this.viewModel
        viewModel?.setExpanded(false)
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var tabsVisibility = 0
        var titleVisibility = 0
        var noResults = false
        var hasResults = false
        var articleSlug: String? = null
        // Each inner mask adds 16 and 8 to its source bit (25 = 16+8+1, 26 = 16+8+2, 28 = 16+8+4),
        // so a full invalidation re-reads and re-registers all three LiveData values.
        if (dirtyFlags.and(31L) != 0L) {
            if (dirtyFlags.and(25L) != 0L) {
                val articleSlugState = viewModel?.articleSlugState
                updateLiveDataRegistration(0, articleSlugState)
                articleSlug = articleSlugState?.value as String?
            }
            if (dirtyFlags.and(26L) != 0L) {
                val barVisible = viewModel?.barVisible
                updateLiveDataRegistration(1, barVisible)
                // A null value unboxes to false, so the title gets 8 (hidden) and the tabs get 0
                // (shown); true swaps them.
                val isBarVisible = safeUnbox(barVisible?.value as Boolean?)
                if (dirtyFlags.and(26L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isBarVisible) 320L else 160L)
                }
                titleVisibility = if (isBarVisible) 0 else 8
                tabsVisibility = if (isBarVisible) 8 else 0
            }
            if (dirtyFlags.and(28L) != 0L) {
                val noResultsState = viewModel?.resultOutput
                updateLiveDataRegistration(2, noResultsState)
                // Without a value noResults stays false, so the list receives true and the
                // empty-state text receives false.
                noResults = safeUnbox(noResultsState?.value as Boolean?)
                hasResults = !noResults
            }
        }
        // Listeners depend only on bit 16, so they are attached once per full invalidation, not on
        // every data change.
        if (dirtyFlags.and(16L) != 0L) {
            title.setOnClickListener(clickCallback)
            TextViewBindingAdapter.setTextWatcher(searchField, null, null, null, textChangedListener)
        }
        if (dirtyFlags.and(26L) != 0L) {
            this.title.setVisibility(titleVisibility)
            this.tabs.setVisibility(tabsVisibility)
        }
        if (dirtyFlags.and(25L) != 0L) {
            // Pushing the slug into the field is the forward half of the loop whose reverse half
            // is textChangedListener.
            TextViewBindingAdapter.setText(searchField, articleSlug)
        }
        if (dirtyFlags.and(28L) != 0L) {
            this.mboundView5.setViewVisible(noResults)
            list.setViewVisible(hasResults)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362217, 6)
            sViewsWithIds.put(2131362215, 7)
        }
    }
}
