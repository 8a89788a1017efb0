package app.device.repository;

import app.apierror.Resource;
import streams.DataStream;

import kotlin.Unit;

/**
 * Stream of the outcome of an operation that has no payload.
 */
public interface OperationResultSource {
    DataStream<Resource<Unit>> result();
}
