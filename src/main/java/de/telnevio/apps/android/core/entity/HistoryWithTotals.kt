/*
 * Pairs a history with its totals and exposes the history's plant id directly.
 */
package de.telnevio.apps.android.core.entity

class HistoryWithTotals(val history: History, val totals: Totals) {
    val plantId: String = history.plantId
}
