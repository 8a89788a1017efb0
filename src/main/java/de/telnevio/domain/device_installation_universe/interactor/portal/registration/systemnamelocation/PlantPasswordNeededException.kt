/*
 * Marker exception placed in an error Resource when a pre-registration is not trusted.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

class PlantPasswordNeededException : Exception()
