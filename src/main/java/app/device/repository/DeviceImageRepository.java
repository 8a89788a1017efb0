/*
 * Looks up ImageIdentifier values by ModelTagId, emitting Resource-wrapped results, with overloads
 * for a whole list, returning a map, or a single id.
 */
package app.device.repository;

import java.util.List;

import model.ModelTagId;
import app.apierror.Resource;
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;

public interface DeviceImageRepository {
    Flow<Resource<Map<ModelTagId, ImageIdentifier>>> getDeviceImageIdentifier(List<ModelTagId> modelTagIds);
    Flow<Resource<ImageIdentifier>> getDeviceImageIdentifier(ModelTagId modelTagId);
}
