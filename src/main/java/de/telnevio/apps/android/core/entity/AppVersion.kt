/*
 * Holds a three-part version, comparable field by field and parsed from dotted strings.
 */
package de.telnevio.apps.android.core.entity

data class AppVersion(
    val major: Int,
    val minor: Int,
    val build: Int
) : Comparable<AppVersion> {
    /**
     * Numeric, not textual, order: 1.10.0 sorts after 1.9.5.
     */
    override fun compareTo(other: AppVersion): Int {
        return compareBy<AppVersion> { it.major }
            .thenBy { it.minor }
            .thenBy { it.build }
            .compare(this, other)
    }

    companion object {
        /**
         * Missing or non-numeric parts become 0, so "2.x" gives 2.0.0.
         */
        fun from(versionString: String): AppVersion {
            val versionSplit = versionString.split(".")
            return AppVersion(
                major = versionSplit[0].toIntOrNull() ?: 0,
                minor = versionSplit.getOrNull(1)?.toIntOrNull() ?: 0,
                build = versionSplit.getOrNull(2)?.toIntOrNull() ?: 0
            )
        }
    }
}
