/*
 * Reads the days to save from the SavedStateHandle that holds the navigation arguments. It checks
 * those arguments when the view model is created and throws if any is invalid, so the fragment
 * never receives a half-built view model. The fragment uses userDataRepository directly, which is
 * why it is a public property.
 */
package com.galmevex.quasalia.ui.modules.dialog.loading

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.repository.UserDataRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject

@HiltViewModel
class UpdateFreeDaysLoadingDialogViewModel @Inject constructor(val userDataRepository: UserDataRepository, savedStateHandle: SavedStateHandle) : ScreenViewModel() {

    val updatedDays: List<Long>

    /** Set once the update is launched, so a recreated view doesn't launch it again. */
    var updateStarted = false

    init {
        // Reads and validates the navigation arguments from the saved state.
        if (savedStateHandle.contains("@string/nav_show_title_bar")
            && savedStateHandle.get<Boolean>("@string/nav_show_title_bar") == null) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar\" of type boolean does not support null values")
        }
        // "days" has no default, so a missing key throws here before its type is checked.
        if (!savedStateHandle.contains("days")) {
            throw IllegalArgumentException("Required argument \"days\" is missing and does not have an android:defaultValue")
        }
        // UpdatedDaysList implements Parcelable, so this check passes for the type the handle
        // restores.
        if (!Parcelable::class.java.isAssignableFrom(UpdatedDaysList::class.java)
            && !Serializable::class.java.isAssignableFrom(UpdatedDaysList::class.java)) {
            throw UnsupportedOperationException(UpdatedDaysList::class.java.name
                .plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        // A key that is present but holds null also fails; for example, passing days = null throws
        // IllegalArgumentException.
        val days = savedStateHandle.get<UpdatedDaysList>("days")
            ?: throw IllegalArgumentException("Argument \"days\" is marked as non-null but was passed a null value")
        // This exposes the wrapped ArrayList through a read-only List type; the list itself is not
        // copied.
        updatedDays = days.days
    }
}
