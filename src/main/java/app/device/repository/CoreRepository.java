/*
 * Storage contract with a suspend-style clear and a save of three strings plus an int, and Flows
 * exposing the model tag id, the device name and the picture state.
 */
package app.device.repository;

import app.installation.DevicePictureState;
import model.ModelTagId;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CoreRepository {
    Object clear(Continuation<? super Unit> continuation);
    Flow<ModelTagId> observeModelTagId();
    Flow<String> deviceName();
    Object save(String first, String second, String third, int number, Continuation<? super Unit> continuation);
    Flow<DevicePictureState> pictureState();
}
