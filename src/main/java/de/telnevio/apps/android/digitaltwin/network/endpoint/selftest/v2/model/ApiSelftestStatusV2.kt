package de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model

/** The device's self-test status as its selftest/v2 properties name it ("selfTestStatus"). */
enum class ApiSelftestStatusV2 { Init, Running, Done, Timeout }
