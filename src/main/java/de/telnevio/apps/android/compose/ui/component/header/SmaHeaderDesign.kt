package de.telnevio.apps.android.compose.ui.component.header

/** The look of a header card (the system name step's plant location card). */
enum class SmaHeaderDesign { Plant }
