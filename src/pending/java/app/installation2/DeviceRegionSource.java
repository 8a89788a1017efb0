/*
 * Serves the device region flow by returning the item source's items flow as is.
 */
package app.installation2;

import de.telnevio.domain.device_installation_universe.entity.powerselect.DeviceRegion;

import mapping.ItemSource;
import app.device.repository.DeviceRepository;

/**
 * Exposes the item source as the device region flow.
 */
public final class DeviceRegionSource implements DeviceRepository {
    @Override
    public final kotlinx.coroutines.flow.Flow deviceRegionFlow() {
        DeviceRegion deviceRegion = DeviceRegion.MOW;
        // The flow is the source's own and untyped, so nothing here checks or maps its elements.
        return delegate.getItems();
    }

    public final ItemSource delegate;

    public DeviceRegionSource(ItemSource itemSource) {
        this.delegate = itemSource;
    }
}
