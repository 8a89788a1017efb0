package de.telnevio.apps.android.digitaltwin.entity.selftest

/** Where the device's self-test stands: not run, running, done (results present) or timed out. */
enum class SelftestStatus { Init, Running, Done, Timeout }
