/*
 * Pairs a display name with its country code, as CountryPicker builds them.
 */
package de.telnevio.installer.base.presentation.view.ui

data class Country(val countryName: String, val countryCode: String)
