package de.telnevio.apps.android.digitaltwin.entity.selftest

/** A subtest's outcome. */
enum class SelftestOutcome { GOOD, BAD }
