/*
 * Builds a labelled large text field by inflating phe_form_input_large into this ConstraintLayout
 * and copying the PHEFormInput XML attributes onto its label, its PHEFormsInput wrapper and the
 * PHEFormsInputEditText inside. The setters and the two getters later reach those same child views
 * by id, and each attach gives the edit text fixed 16/12 dp padding.
 */
package com.galmevex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

open class PHEFormInputLarge constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.phe_form_input_large, this, true)
        // With no attrs the inflated layout keeps its defaults; with attrs, a missing label or
        // text attribute writes null, and the typed array is recycled only after every read.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PHEFormInput, 0, 0)
            findViewById<TextView>(R.id.labelText).text = ta.getString(R.styleable.PHEFormInput_pheInputLabel)
            findViewById<PHEFormsInputEditText>(R.id.input_edit).setText(ta.getString(R.styleable.PHEFormInput_pheInputText))
            ta.getString(R.styleable.PHEFormInput_pheInputPlaceholder)?.let { hint ->
                findViewById<PHEFormsInputEditText>(R.id.input_edit).hint = hint
            }

            // Helper text starts off and is switched on only for a non-empty string, so an empty
            // attribute keeps it hidden.
            findViewById<PHEFormsInput>(R.id.input).isHelperTextEnabled = false
            ta.getString(R.styleable.PHEFormInput_pheInputHelperText)?.let { message ->
                findViewById<PHEFormsInput>(R.id.input).helperText = message
                findViewById<PHEFormsInput>(R.id.input).isHelperTextEnabled = message.isNotEmpty()
            }

            findViewById<PHEFormsInput>(R.id.input).error = null
            ta.getString(R.styleable.PHEFormInput_pheInputError)?.let { error ->
                findViewById<PHEFormsInput>(R.id.input).error = error
            }

            // Only a true value disables the field, and that goes through the edit text's
            // setEnabled, which also swaps in the disabled bottom-line background.
            ta.getBoolean(R.styleable.PHEFormInput_pheInputDisabled, false)?.let { disabled ->
                if (disabled) {
                    findViewById<PHEFormsInputEditText>(R.id.input_edit).isEnabled = false
                }
            }
            ta.recycle()
        }
    }

    fun setLabel(label: String?) { findViewById<TextView>(R.id.labelText).text = label }
    fun setPlaceholder(placeholder: String?) { findViewById<PHEFormsInputEditText>(R.id.input_edit).hint = placeholder }
    fun setAccessibilityLabel(accessibilityLabel: String?) {
        accessibilityLabel?.let {
            // A null label leaves the description unchanged, while "Email" gives "Text field,
            // Email".
            findViewById<PHEFormsInputEditText>(R.id.input_edit).contentDescription = "Text field, $accessibilityLabel"
        }
    }
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<PHEFormsInputEditText>(R.id.input_edit).setPaddingDp(16F, 12F, 16F, 12F)
    }

    fun getFormInput(): PHEFormsInputEditText = findViewById<PHEFormsInputEditText>(R.id.input_edit)
    fun getFormInputView(): PHEFormsInput = findViewById<PHEFormsInput>(R.id.input)
}
