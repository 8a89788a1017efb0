/*
 * Contract that supplies one label string through a single method.
 */
package app.device.repository;

public interface DeviceLabelProvider {
    String label();
}
