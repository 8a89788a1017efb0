/*
 * Lists three setup variants, with ordinals FULL 0, NO_BATTERY 1, MINIMAL 2.
 */
package de.telnevio.sdk.entity

enum class Setup {
    FULL, NO_BATTERY, MINIMAL
}
