package de.telnevio.apps.android.digitaltwin.entity.talvidor

/** The backup kind set on the device: none, emergency power supply, or DC-link operation. */
enum class TalviDorType {
    None,
    Eps,
    Dlp,
}
