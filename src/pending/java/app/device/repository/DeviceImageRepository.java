package app.device.repository;

import java.util.List;

import model.ModelTagId;
import streams.SuspendFlow;

/**
 * Loads device images either for many model tags at once or for a single one.
 */
public interface DeviceImageRepository {
    SuspendFlow loadImages(List modelTagIds);
    SuspendFlow loadImage(ModelTagId modelTagId);
}
