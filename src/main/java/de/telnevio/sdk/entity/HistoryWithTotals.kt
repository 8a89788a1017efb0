/*
 * Pairs a history with its totals; plantId is read from the history once, at construction.
 */
package de.telnevio.sdk.entity

class HistoryWithTotals(val history: History, val totals: Totals) {

    val plantId = history.plantId
}
