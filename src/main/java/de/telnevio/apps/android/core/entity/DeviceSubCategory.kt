/*
 * Deprecated device subcategory enum of eight values, UNKNOWN among them.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("replaced by tags")
enum class DeviceSubCategory { UNKNOWN, WASHINGMACHINE, DISHWASHER, USERDEFINED, METERINGONLY, HEATPUMP, HEATINGROD, DIRECTCOMMUNICATION }
