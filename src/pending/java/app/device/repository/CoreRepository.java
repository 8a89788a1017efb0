package app.device.repository;

import app.installation.DevicePictureState;
import model.ModelTagId;
import streams.DataStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores core device data; save takes three strings and an int.
 */
public interface CoreRepository {
    Object clear(Continuation<? super Unit> continuation);
    DataStream<ModelTagId> modelTagId();
    DataStream<String> deviceName();
    Object save(String first, String second, String third, int number, Continuation<? super Unit> continuation);
    DataStream<DevicePictureState> pictureState();
}
