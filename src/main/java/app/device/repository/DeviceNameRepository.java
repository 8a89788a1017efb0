/*
 * Resolves model tag names as Resource-wrapped Flows, either as a map for a list of ids or as one
 * string.
 */
package app.device.repository;

import app.apierror.Resource;
import app.model2.ModelTagName;
import model.ModelTagId;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Map;

public interface DeviceNameRepository {
    Flow<Resource<Map<ModelTagId, ModelTagName>>> getModelTagNames(List<ModelTagId> list);
    Flow<Resource<String>> getModelTagName(ModelTagId modelTagId);
}
