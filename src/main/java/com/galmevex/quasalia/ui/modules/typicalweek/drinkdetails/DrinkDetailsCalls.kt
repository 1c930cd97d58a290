package com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails

import androidx.lifecycle.MutableLiveData
import com.galmevex.views.PHEStepper

// The live data's setValue and the stepper's change callback under the names the drink details fragment calls.
internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

internal fun PHEStepper.setOnChangeCallback(callback: (Int) -> Any?) {
    onChangeCallback = { callback(it) }
}
