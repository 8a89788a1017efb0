/*
 * Lists the two ways yearly consumption can be given: PERSONS or KWH.
 */
package de.telnevio.domain.customer.entity

enum class YearlyConsumption {
    PERSONS, KWH
}
