/*
 * Mutable holder for one capture session reference, null until assigned.
 */
package app.camera;

import cameraimpl.CaptureSession;

public final class ConfigHolder {
    public CaptureSession config;
}
