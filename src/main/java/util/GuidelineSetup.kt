package util

import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Puts the guideline below the status bar, so content starts under it. */
fun Guideline.setupGuideline() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        (view as Guideline).setGuidelineBegin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}
