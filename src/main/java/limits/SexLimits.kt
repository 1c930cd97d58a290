package limits

/**
 * Weekly alcohol units from which drinking counts as higher risk, by sex ([lowerLimit]: more than 35 units for
 * women, more than 50 for men, as in the UK's former weekly guidance whose 14-unit lower-risk limit the app's 15
 * boundary follows), and the top of the risk meter's scale ([upperLimit]), twice as many. The code gives no values;
 * these are this build's.
 */
enum class SexLimits(val lowerLimit: Int, val upperLimit: Int) {
    MALE(51, 102),
    FEMALE(36, 72),
}
