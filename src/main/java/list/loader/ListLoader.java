package list.loader;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Map;

import app.apierror.Resource;
import app.config.activepower.GarvaVoMetaData;
import app.data.reactivepower.ReactivePowerMetaData;

/**
 * Interface to load list items.
 */
public interface ListLoader {

    /**
     * The current list is passed in, so an implementation can continue from the items already
     * shown.
     */
    <M> Flow<Resource<Map<M, GarvaVoMetaData>>> loadItems(List<? extends M> currentItems);

    <M> Flow<Resource<Map<M, ReactivePowerMetaData>>> refreshItems(List<? extends M> currentItems);
}
