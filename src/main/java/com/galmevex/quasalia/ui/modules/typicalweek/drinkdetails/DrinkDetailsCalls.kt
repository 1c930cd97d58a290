package com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails

import com.galmevex.views.PHEStepper

// The stepper's change callback under the name the drink details fragment calls.
internal fun PHEStepper.setOnChangeCallback(callback: (Int) -> Any?) {
    onChangeCallback = { callback(it) }
}
