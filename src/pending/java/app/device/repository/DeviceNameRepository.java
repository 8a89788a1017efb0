package app.device.repository;

import app.apierror.Resource;
import app.model2.ModelTagName;
import model.ModelTagId;
import streams.DataStream;

import java.util.List;
import java.util.Map;

/**
 * Resolves display names for model tags, either as a batch map or one at a time.
 */
public interface DeviceNameRepository {
    DataStream<Resource<Map<ModelTagId, ModelTagName>>> getNames(List<ModelTagId> list);
    DataStream<Resource<String>> getName(ModelTagId modelTagId);
}
