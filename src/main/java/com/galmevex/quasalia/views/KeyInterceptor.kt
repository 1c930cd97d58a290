/*
 * Layout that passes every pre-IME key event to the assignable onKeyPressed callback. A true
 * result swallows D-pad up and down, while all other keys go to the default dispatch whatever the
 * callback returns.
 */
package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

open class KeyInterceptor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_VALUE){

    /**
     * The default returns false, so nothing is swallowed until a callback is set.
     */
    var onKeyPressed : (KeyEvent?) -> Boolean = { false }

    // D-pad up/down events are consumed when onKeyPressed returns true.
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        val isConsumed = onKeyPressed(event)

        return if(listOf(
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP
            ).contains(event?.keyCode))
            if (!isConsumed) super.dispatchKeyEventPreIme(event) else true
        else
            super.dispatchKeyEventPreIme(event)
    }

   companion object {
       private const val DEFAULT_VALUE = 0
   }


}
