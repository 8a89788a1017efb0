package app.selftest.model

import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestStatus

/**
 * Timestamp is a raw string and may be null; it is not parsed here.
 */
data class SelftestConfiguration(
    val selftestResults: List<SelftestResult>,
    val selftestStatus: SelftestStatus,
    val timestamp: String?
)
