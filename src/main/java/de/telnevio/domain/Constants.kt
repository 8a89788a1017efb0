/*
 * Holds shared string constants: a preference name, the PDF extension, a double-dash string and
 * two role labels.
 */
package de.telnevio.domain

object Constants {

    const val PREFERENCE_NAME = "Installer_Pref"

    const val PDF_EXTENSION = "pdf"
    const val DOUBLE_DASH = "--"
    const val OWNER = "Owner"
    const val OPERATOR = "Operator"

}
