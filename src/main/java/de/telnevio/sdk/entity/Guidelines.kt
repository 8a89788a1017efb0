/*
 * Lists the repair cases that belong to one product, identified by its id.
 */
package de.telnevio.sdk.entity

class Guidelines(val productId: Int, val productName: String, val repairCases: List<RepairCase>)
