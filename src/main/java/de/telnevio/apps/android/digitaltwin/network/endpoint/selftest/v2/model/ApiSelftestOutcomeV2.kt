package de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model

/** The outcome tag of one subtest ("testOutcomeTagName"): passed or failed. */
enum class ApiSelftestOutcomeV2 { EVTSLFTSTGOOD, EVTSLFTSTBAD }
