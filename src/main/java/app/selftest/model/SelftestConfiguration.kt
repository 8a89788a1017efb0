package app.selftest.model

import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestStatus

/**
 * Timestamp is a raw string and may be null; it is not parsed here.
 */
data class SelftestConfiguration(
    val selftestResults: List<SelftestResult>,
    val selftestStatus: SelftestStatus,
    val timestamp: String?
) {
    /** The subtests' results (as the screens name them). */
    val items: List<SelftestResult> get() = selftestResults

    /** The self-test's status (as the screens name it). */
    val status: SelftestStatus get() = selftestStatus
}
