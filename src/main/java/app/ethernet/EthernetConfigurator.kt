package app.ethernet

import ethernet.EthernetRepository

/**
 * What the Ethernet settings screen writes the device's Ethernet through (the
 * view model's submitter reads only [ethernetRepository]).
 */
class EthernetConfigurator(val ethernetRepository: EthernetRepository)
