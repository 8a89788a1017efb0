package de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model

/**
 * The tag name of the self-test the device ran ("testTagName"). Its names are not in the tree and
 * nothing reads it, so no tag is known: every name reads as null.
 */
enum class ApiSelftestTagNameV2
