/*
 * Loads model tag names for a device region from local files as a SuspendFlow. The body gets this
 * source, which gives it the context and the file localization loader, plus the region.
 */
package de.telnevio.data.device_installation_universe.datasource.deviceinformation;

import mapping.ItemSource;

import flow.SuspendFlow;

import android.content.Context;

import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl;
import de.telnevio.domain.device_installation_universe.entity.powerselect.DeviceRegion;

public final class DeviceInformationMetaDataLocalDataSourceImpl implements ItemSource {
    public final Context context;
    public final FileLocalizationLoaderImpl fileDataSource;

    public DeviceInformationMetaDataLocalDataSourceImpl(Context context, FileLocalizationLoaderImpl fileDataSource) {
        this.context = context;
        this.fileDataSource = fileDataSource;
    }

    @Override 
    public final SuspendFlow getModelTagNamesForRegion() {
        // The region is fixed to MOW on every call, and callers cannot choose another.
        DeviceRegion region = DeviceRegion.MOW;
        // Work happens only when the returned flow is collected; the flow keeps the model tags of
        // this region.
        return new SuspendFlow(new DeviceInformationMetaDataLocalDataSourceImpl$getModelTagNamesForRegion$1(this, region, null));
    }
}
