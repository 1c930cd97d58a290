package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import calculations.classifyBySexAndAge
import calculations.interpolateToDp
import com.galmevex.quasalia.R
import extensions.dpToPx
import risk.RiskThresholds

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
            in 1 until 15 -> auditScore.interpolateToDp(0, 15, startAngle = 0, endAngle = 75)

            in 15 until riskThreshold.mediumLimit -> auditScore.interpolateToDp(
                start = 15,
                end = riskThreshold.mediumLimit,
                startAngle = 75,
                endAngle =210
            )

            in riskThreshold.mediumLimit until riskThreshold.highLimit -> auditScore.interpolateToDp(
                start = riskThreshold.mediumLimit,
                end = riskThreshold.highLimit,
                startAngle = 210,
                endAngle =290
            )

            else -> {
                if (auditScore > riskThreshold.highLimit) context.dpToPx(290f).toInt() else 0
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
    }
}
