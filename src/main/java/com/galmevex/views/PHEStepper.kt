/*
 * Shows an integer with minus and plus buttons. Each click moves stepperValue by stepSize, clamps
 * it, writes it to the fieldValue text, refreshes the spoken descriptions and passes the value to
 * onChangeCallback. The descriptions read the shown text, not stepperValue.
 */
package com.galmevex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

open class PHEStepper constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    companion object{const val DEFAULT_START = 0}

    // default values
    var stepperValue = DEFAULT_START
    /**
     * Bounds are inclusive and are enforced only in the click handlers. A start of 150 is kept as
     * is; plus then gives 99 and minus gives 149.
     */
    private var minValue = 0
    private var maxValue = 99
    private var stepSize = 1

    var onChangeCallback: (Int) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.phe_stepper, this, true)
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PHEStepper, 0, 0)
            stepperValue = ta.getInteger(R.styleable.PHEStepper_pheStepperStart, DEFAULT_START)
            findViewById<TextView>(R.id.fieldValue).text = stepperValue.toString()
            // This runs before stepSize is read, so the first descriptions use the default step;
            // the call at the end of init rewrites them with the XML step.
            updateContentDescriptions()
            stepSize = ta.getInteger(R.styleable.PHEStepper_pheStepperStep, 1)
            minValue = ta.getInteger(R.styleable.PHEStepper_pheStepperMin, 0)
            maxValue = ta.getInteger(R.styleable.PHEStepper_pheStepperMax, 99)
            ta.recycle()
        }

        findViewById<ImageButton>(R.id.plusAction).setOnClickListener {
            // With a step of 5 and a max of 12, clicks go 0, 5, 10, 12 and then stay at 12, and
            // the callback still fires on each click.
            stepperValue = (stepperValue + stepSize).coerceAtMost(maxValue)
            findViewById<TextView>(R.id.fieldValue).text = stepperValue.toString()
            updateContentDescriptions()
            onChangeCallback(stepperValue)
        }
        findViewById<ImageButton>(R.id.minusAction).setOnClickListener {
            stepperValue = (stepperValue - stepSize).coerceAtLeast(minValue)
            findViewById<TextView>(R.id.fieldValue).text = stepperValue.toString()
            updateContentDescriptions()
            onChangeCallback(stepperValue)
        }
        updateContentDescriptions()
    }

    /** The stepper's own views by id, and its spoken descriptions brought up to the shown value. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)
    fun updateState() = updateContentDescriptions()

    private fun updateContentDescriptions() {
        findViewById<ImageButton>(R.id.minusAction).contentDescription = "Decrease amount by $stepSize, current value is ${findViewById<TextView>(R.id.fieldValue).text}"
        findViewById<ImageButton>(R.id.plusAction).contentDescription = "Increase amount by $stepSize, current value is ${findViewById<TextView>(R.id.fieldValue).text}"
        findViewById<TextView>(R.id.fieldValue).contentDescription = "Current value is ${findViewById<TextView>(R.id.fieldValue).text}"
    }
    /**
     * Replaces the built-in decrement handler, so the value, text and callback stop updating on
     * that button unless the new listener does it; the plus setter works the same way.
     */
    fun setOnMinusActionClickListener(listener: OnClickListener?) {
        findViewById<ImageButton>(R.id.minusAction).setOnClickListener(listener)
    }
    fun setOnPlusActionClickListener(listener: OnClickListener?) {
        findViewById<ImageButton>(R.id.plusAction).setOnClickListener(listener)
    }
    fun setStartValue(start: Int) {
        // Changes only the stored value; the shown text and descriptions keep the old number until
        // a click rewrites them.
        stepperValue = start
    }

    fun getFieldValue(): CharSequence {
        return findViewById<TextView>(R.id.fieldValue).text
    }
}
