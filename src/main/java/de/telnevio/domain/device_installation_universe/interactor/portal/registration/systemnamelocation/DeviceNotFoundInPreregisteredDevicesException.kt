/*
 * Marker exception placed in an error Resource when a pre-registration lacks the device.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

class DeviceNotFoundInPreregisteredDevicesException : Exception()
