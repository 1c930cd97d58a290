/*
 * Binds one onboarding slide: the OnboardScreen held in SlidesViewModel.slides feeds
 * PageInfoView's title and description directly, and its button and image through
 * TextBindingAdapter. The container and pageInfo views come from the caller's constructor
 * arguments rather than from a mapped array. A setter call or LiveData change sets a bit and calls
 * requestRebind. executeBindings then takes and clears the flags under the lock, re-registers
 * slides in slot 0 and pushes all six values.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.TextBindingAdapter
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesViewModel
import com.galmevex.quasalia.views.PageInfoView
import androidx.databinding.ViewDataBinding

/**
 * Bits: 0x1 when slides changes (localFieldId 0 in M), 0x2 when viewModel is set and 0x4 for a full rebind set by J. Both
 * text steps test the same 0x7 mask, so any bit refreshes all six values.
 */
class OnboardSlideBinding(
        bindingComponent: Any?, root: View, @JvmField val container: ConstraintLayout,
@JvmField val pageInfo: PageInfoView) : ViewDataBinding(bindingComponent, root, 1) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    var viewModel: SlidesViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                // 0x2 falls inside the 0x7 mask, so a new view model has its slides re-read on the
                // next pass.
                dirtyFlags = dirtyFlags or 0x2L
            }
            requestRebind()
        }
    /**
     * Starts at 0, and no init calls invalidateAll, so nothing is pending until viewModel is set,
     * slides changes or invalidateAll runs.
     */
    @JvmField var dirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, hanger: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSlides(fieldId)
        }
        return false
    }

    private fun onChangeViewModelSlides(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var slidesDescription: String? = null
        var slidesButtonStyle: String? = null
        var slidesButtonTitle: String? = null
        var slidesTitle: String? = null
        var slidesImageId: String? = null
        var slidesImageUrl: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0x7L) != 0L) {
            // read viewModel.slides
            val viewModelSlides = viewModel?.slides
            // With no viewModel this registers null, which drops any observer left in slot 0 by an
            // earlier view model.
            updateLiveDataRegistration(0, viewModelSlides)
            // read viewModel.slides.value
            val viewModelSlidesData = viewModelSlides?.value as OnboardScreen?

            if (viewModelSlidesData != null) {
                // read viewModel.slides.value.buttonTitle
                slidesButtonTitle = viewModelSlidesData.buttonTitle
                // read viewModel.slides.value.imageId
                slidesImageId = viewModelSlidesData.imageId
                // read viewModel.slides.value.imageUrl
                slidesImageUrl = viewModelSlidesData.imageUrl
                // read viewModel.slides.value.description
                slidesDescription = viewModelSlidesData.description
                // read viewModel.slides.value.buttonStyle
                slidesButtonStyle = viewModelSlidesData.buttonStyle
                // read viewModel.slides.value.title
                slidesTitle = viewModelSlidesData.title
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // No null checks here: a missing slide passes null for all six values to the view and
            // the adapters.
            this.pageInfo.setDescription(slidesDescription)
            this.pageInfo.setTitle(slidesTitle)
            // The button gets title and style together and the image gets id and URL together, so
            // each adapter sees both values from the same slide.
            TextBindingAdapter.setButton(this.pageInfo, slidesButtonTitle, slidesButtonStyle)
            TextBindingAdapter.setImage(this.pageInfo, slidesImageId, slidesImageUrl)
        }
    }

}
