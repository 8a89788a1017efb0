package de.telnevio.apps.android.compose.ui.component

/** The status a teaser card shows (its accent): active, plain, informative, inactive. */
enum class TeaserCardStatus { Active, Default, Info, Inactive }
