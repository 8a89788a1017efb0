/*
 * Groups the power-select repository, a settings loader and a device list repository into one
 * holder. All three fields are final and set only by the constructor.
 */
package app.powerselect;

import devices.DeviceListRepository;
import app.powerselect.repository.PowerSelectRepository;
import app.settings.SettingsLoader;

import org.jetbrains.annotations.NotNull;

public final class PowerSelectSources {
    @NotNull
    public final PowerSelectRepository repository;
    @NotNull
    public final SettingsLoader localSource;
    @NotNull
    public final DeviceListRepository remoteSource;

    public PowerSelectSources(
        @NotNull final PowerSelectRepository repository,
        @NotNull final SettingsLoader localSource,
        @NotNull final DeviceListRepository remoteSource
    ) {
        this.repository = repository;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }
}
