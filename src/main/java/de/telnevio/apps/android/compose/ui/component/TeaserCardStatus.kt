package de.telnevio.apps.android.compose.ui.component

/** The status a teaser card shows (its accent): active, plain, informative, inactive. Written from its callers. */
enum class TeaserCardStatus { Active, Default, Info, Inactive }
