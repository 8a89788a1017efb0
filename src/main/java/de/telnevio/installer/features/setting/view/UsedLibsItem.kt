package de.telnevio.installer.features.setting.view

/**
 * isExpanded is var because the adapter toggles it in place on click.
 */
data class UsedLibsItem(val isLicense: Boolean = false, val text: String = "", val copyright: String = "", var isExpanded: Boolean = false)
