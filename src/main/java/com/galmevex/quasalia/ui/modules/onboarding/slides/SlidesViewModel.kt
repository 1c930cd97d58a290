/*
 * Keeps the slide list and the current index for one slide screen. The first screen has index 0
 * and loads the list from the repository in the background. Each later screen receives the full
 * list and its own index as navigation arguments, so it skips the reload. A press on next either
 * navigates to a fresh screen with index + 1 or tracks a goals event and leaves onboarding.
 */
package com.galmevex.quasalia.ui.modules.onboarding.slides

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repository.ContentRepository
import app.repository.QuasaLiaAnalytics
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.OnboardScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SlidesViewModel @Inject constructor(
    private val onboardingRepository: ContentRepository,
    analyticsRepository: QuasaLiaAnalytics,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel(analyticsRepository = analyticsRepository) {

    /**
     * Holds the slide at slideIndex, or null when the index is outside slideList.
     */
    val slides = MutableLiveData<OnboardScreen?>()
    private var slideList: List<OnboardScreen> = emptyList()
    private var slideIndex = 0

    init {
        // Navigation arguments of the slides screen
        val slideIndexArg: Int = if (savedStateHandle.contains("slideIndex")) {
            // A present but null slideIndex is rejected, while a missing key falls back to 0.
            savedStateHandle.get<Int>("slideIndex")
                ?: throw IllegalArgumentException("Argument \"slideIndex\" of type integer does not support null values")
        } else {
            0
        }
        val slideItemsArg: Array<OnboardScreen>? = if (savedStateHandle.contains("slideItems")) {
            // Each parcelable is cast to OnboardScreen, so any other element type throws
            // ClassCastException.
            savedStateHandle.get<Array<Parcelable>>("slideItems")?.map { it as OnboardScreen }?.toTypedArray()
        } else {
            null
        }
        // These flags are only checked for null and are not kept.
        if (savedStateHandle.contains("@string/nav_show_title_bar_back_action") &&
            savedStateHandle.get<Boolean>("@string/nav_show_title_bar_back_action") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar_back_action\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("@string/nav_show_title_bar") &&
            savedStateHandle.get<Boolean>("@string/nav_show_title_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar\" of type boolean does not support null values")
        }

        // An index above 0 means a previous slide opened this screen, so the list passed with it
        // is reused. For example, index 1 with three items shows item 1. A missing slideItems
        // array gives an empty list and a null slide, and the fragment then ends onboarding.
        if (slideIndexArg > 0) {
            slideIndex = slideIndexArg
            slideList = (slideItemsArg ?: emptyArray()).toList()
            slides.value = slideList.getOrNull(slideIndex)
        } else {
            launch {
                slideList = onboardingRepository.getOnboardingSlidesV2()
                // postValue can be used from any thread, whatever context launch runs on.
                slides.postValue(slideList.getOrNull(slideIndex))
            }
        }
    }

    /**
     * Until the repository call in init returns, slideList is empty and lastSlideIndex is -1, so a
     * press at index 0 already finishes onboarding.
     */
    fun onNextButtonPressed() {
        when {
            // With three slides the last index is 2, so a press on slide 2 ends onboarding and
            // presses on 0 and 1 open the next page. With no slides a press ends onboarding.
            slideIndex >= lastSlideIndex -> onFinishOnboarding()
            else -> launch {
                val nextIndex = slideIndex + 1
                trackEvent(getTrackingNavEvent(destIndex = appScreen(appScreenName = this::class.simpleName), index = nextIndex))
                // The whole list and the next index are passed on, so the new instance takes the
                // index above 0 branch in init.
                navigate(
                    resId = R.id.action_tab_onboarding_next,
                    args = SlidesFragmentArgs(slideItems = slideList.toTypedArray(), slideIndex = nextIndex).toBundle()
                )
            }
        }
    }

    private fun onFinishOnboarding() {
        trackEvent(getTrackingActionEvent("assign", "goals"))
        navigate(R.id.action_next)
    }

    /**
     * This is -1 for an empty list, so any index counts as the last one.
     */
    private val lastSlideIndex: Int
        get() = slideList.lastIndex
}
