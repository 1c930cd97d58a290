package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.galmevex.quasalia.R
import android.content.res.Resources
import extensions.dpToPx
import limits.SexLimits
import risk.RiskThresholds
import kotlin.math.roundToInt

open class RiskMeterView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    private val meterImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_risk_meter_view, this, true)
        meterImage = findViewById(R.id.meter_image)
        // Heights are zero before layout. Waiting for pre-draw lets scaleRatio use the measured
        // height.
        doOnPreDraw {
            meterImage.scaleX = scaleRatio
            meterImage.scaleY = scaleRatio
        }
    }


    /** Returns the image height relative to its 85dp reference height **/
    private val scaleRatio: Float
        get() {
            val referenceHeight = context.dpToPx(85f)
            // Measured height in pixels divided by 85dp in pixels, so a view 170dp tall gives a
            // ratio of 2.
            return findViewById<ImageView>(R.id.page_image).height / referenceHeight
        }

    /** Map score values to image rotation angle */
    fun mapValueToAngle(auditScore: Int, riskThreshold: RiskThresholds): Int {
        // Scores 1–14 span angles 0–75, then 75–210 up to mediumLimit, then 210–290 up to
        // highLimit. This assumes 15 < mediumLimit < highLimit; otherwise the middle ranges are
        // empty. Scores of 0 or below get 0.
        return when (auditScore) {
            in 1 until 15 -> interpolateToPx(auditScore, 0, 15, 0, 75)

            in 15 until riskThreshold.mediumLimit -> interpolateToPx(
                auditScore,
                15,
                riskThreshold.mediumLimit,
                75,
                210
            )

            in riskThreshold.mediumLimit until riskThreshold.highLimit -> interpolateToPx(
                auditScore,
                riskThreshold.mediumLimit,
                riskThreshold.highLimit,
                210,
                290
            )

            else -> {
                if (auditScore >= riskThreshold.highLimit) context.dpToPx(290f).toInt() else 0
            }
        }
    }

    /** Adds an accessibility label that describes the risk level and updates the meter */
    fun setRiskLevel(sex: String?, age: Int?) {

        // With either value missing, neither the description nor the rotation changes.
        if(sex == null) return
        if(age == null) return

        // Only levels 0–2 are accepted; any other value throws.
        val level = classifyBySexAndAge(sex, age)
        contentDescription = when(level){
            0 -> "Lower level of risk"
            1 -> "Increasing level of risk"
            2 -> "Higher level of risk"
            else -> throw IllegalArgumentException("Wrong alcohol risk index")
        }
        // doOnPreDraw runs once, so each call queues one rotation for the next draw.
        doOnPreDraw {
            meterImage.rotation = mapValueToAngle(age, RiskThresholds.forSex(sex)).toFloat()
        }

    }

    companion object{
        private const val DEFAULT_VALUE = 0

        /**
         * Maps [value] from the range [fromStart]..[fromEnd] onto [toStart]..[toEnd], rounds it
         * and converts it from dp to pixels.
         */
        @JvmStatic
        fun interpolateToPx(value: Int, fromStart: Int, fromEnd: Int, toStart: Int, toEnd: Int): Int {
            // Rounds in dp first, then multiplies by density and truncates. For example, value 5
            // in 0..10 mapped onto 0..100 is 50 dp, which is 100 px at density 2. Equal fromStart
            // and fromEnd divide by zero, and a NaN result makes roundToInt throw.
            return (((toEnd - toStart) * ((value - fromStart) * 1.0f / (fromEnd - fromStart)) + toStart).roundToInt()
                    * Resources.getSystem().displayMetrics.density).toInt()
        }

        /**
         * Classifies [age] against the limits of [requester].
         *
         * @param age The age to classify.
         * @param requester The limits to use for classification.
         * @return `1` from 15 up to below the lower limit, `2` from the lower limit up, `0` otherwise.
         */
        @JvmStatic
        fun classifyAgeRange(age: Int, requester: SexLimits): Int {
            // Branch order matters, because ages 1 to 14 give 0 before any limit check. With
            // lowerLimit 20 and upperLimit 40, age 17 gives 1, 30 gives 2, 40 gives 2, 41 gives 2,
            // and 0 gives 0.
            return when {
                age >= 1 && age < 15 -> 0
                age < requester.lowerLimit && age >= 15 -> 1
                age < requester.upperLimit && age >= requester.lowerLimit || age >= requester.upperLimit -> 2
                else -> 0
            }
        }

        /**
         * Classifies an age using the limits for the given sex.
         *
         * @param sex The user's sex; "male" selects the male limits, anything else the female ones.
         * @param age The user's age or null if not set.
         * @return The group from [classifyAgeRange], or `0` if [sex] or [age] is null.
         */
        @JvmStatic
        fun classifyBySexAndAge(sex: String?, age: Int?): Int {
            val sexValue = sex ?: return 0
            val ageValue = age ?: return 0

            // This is an exact, case-sensitive match, so "Male" or "MALE" uses the female limits.
            val requester = if (sexValue == "male") {
                SexLimits.MALE
            } else {
                SexLimits.FEMALE
            }
            return classifyAgeRange(ageValue, requester)
        }
    }
}
