/*
 * Two enum constants naming the Consumer and Installer apps.
 */
package de.telnevio.apps.android.core.entity

enum class AppName {
    Consumer,
    Installer
}
