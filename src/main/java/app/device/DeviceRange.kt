package app.device

/** A battery of the device, as the system overview's battery item holds it (written from its callers; no member is read in the build yet). */
class DeviceRange
