package de.telnevio.apps.android.compose.ui.component.header

/** The look of a header card; written from its caller (the system name step's plant location card). */
enum class SmaHeaderDesign { Plant }
