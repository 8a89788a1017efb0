package app.installer.wiring

import app.universe.factory.ItemStore

/** The store of the device's base address (protocol, host, port), as the installation screens read it. */
class ValueHolder(@JvmField val value: ItemStore)
