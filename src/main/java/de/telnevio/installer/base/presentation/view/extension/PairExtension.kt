/*
 * Joins both strings, e.g. ("5", "kWh") gives "5 kWh".
 */
package de.telnevio.installer.base.presentation.view.extension

fun Pair<String, String>.concatenate(delimiter: String = " "): String {
    return this.first + delimiter + this.second
}
