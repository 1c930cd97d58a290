package app.util.tuples

/**
 * Version 2.0.20.
 */
class Version : Comparable<Version> {
    /**
     * Packed version code: major shl 16, minor shl 8, patch.
     */
    val code: Int

    /**
     * Constructs an instance for version 2.0.20.
     */
    constructor() {
        // 2 shl 16 + 0 shl 8 + 20 = 131072 + 20 = 131092.
        code = 131092
    }

    /**
     * Compares two versions.
     * @param other the other version instance to compare with.
     * @return positive number if this version is larger than given version;
     * negative number if this version is less than given version; or zero if equals.
     */
    override fun compareTo(other: Version): Int {
        // Every instance is built with the same code, so this is always zero.
        return code - other.code
    }

    /**
     * Equality depends on code alone, so all Version instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? Version ?: return false
        return this.code == that.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "2.0.20"
    }

    companion object {
        /**
         * The current version.
         */
        @JvmField
        val CURRENT: Version = Version()
    }
}
