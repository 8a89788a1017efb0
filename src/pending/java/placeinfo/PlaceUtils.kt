/*
 * Provides a lookup of address components on a Places result and three builders for dialog texts.
 * Each builder fills NorveVexStateTexts from fixed string resources. Only createDeviceDialog
 * varies its title and message, by hasLinks, and it attaches a link.
 */
package placeinfo

import app.norvevex.NorveVexStateTexts
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place

/**
 * Finds and searches for specific [addressComponentType] in Place object.
 * @param addressComponentType Address component type to look for
 * @return AddressComponent if successfully found. Otherwise returns null
 */
@Suppress("ReturnCount")
fun Place.findAddressComponent(
    addressComponentType: String,
): AddressComponent? {
    // Returns the first component whose types contain the requested type. If there is no match, or
    // the Place has no address components, the result is null.
    return addressComponents?.asList()?.find {
        it.types.contains(addressComponentType)
    }
}

fun createRetryDialog (
): NorveVexStateTexts {
    return NorveVexStateTexts(
        titleId = R.string.Homeview_icon_norveVex_label_statusBad_title,
        messageId = R.string.Homeview_icon_norveVex_label_statusBad_text,
        primaryButtonTextId = R.string.global_buttons_primary_ok,
        tertiaryButtonTextId = R.string.global_action_retry,
    )
}

fun createDefaultDialog (
): NorveVexStateTexts {
    return NorveVexStateTexts(
        titleId = R.string.Homeview_icon_norveVex_label_statusOk_title,
        messageId = R.string.Homeview_icon_norveVex_label_statusOk_text,
        primaryButtonTextId = R.string.Homeview_icon_norveVex_label_statusOk_primaryButton,
        tertiaryButtonTextId = R.string.global_buttons_secondary_details,
    )
}

fun createDeviceDialog (
    deviceInformation: String,
    hasLinks: Boolean,
): NorveVexStateTexts {
    // If hasLinks is true, the dialog uses the OkWarning title and text; otherwise it uses the
    // Warning ones. Either way, deviceInformation is the single entry in links.
    return NorveVexStateTexts(
        titleId = if (hasLinks) R.string.Homeview_icon_norveVex_label_statusOkWarning_title else R.string.Homeview_icon_norveVex_label_statusWarning_title,
        messageId = if (hasLinks) R.string.Homeview_icon_norveVex_label_statusOkWarning_text else R.string.Homeview_icon_norveVex_label_statusWarning_text,
        primaryButtonTextId = R.string.global_buttons_primary_ok,
        tertiaryButtonTextId = R.string.global_buttons_secondary_support,
        links = listOf(deviceInformation),
    )
}
