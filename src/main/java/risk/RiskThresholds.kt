package risk

import limits.SexLimits

/**
 * The risk meter's scale for one sex: from [mediumLimit] weekly units the needle is in the higher-risk part, and
 * [highLimit] is the scale's top. The same limits as the classification's.
 */
class RiskThresholds(val mediumLimit: Int, val highLimit: Int) {
    companion object {
        /** "male" takes the male limits, anything else the female ones, as the classification does. */
        fun forSex(sex: String): RiskThresholds {
            val limits = if (sex == "male") SexLimits.MALE else SexLimits.FEMALE
            return RiskThresholds(limits.lowerLimit, limits.upperLimit)
        }
    }
}
