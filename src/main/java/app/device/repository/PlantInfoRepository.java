/*
 * Storage contract for PlantInfo: suspend-style clear and save, each taking a Continuation, plus a
 * Flow that streams the stored value.
 */
package app.device.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import plantinfo.PlantInfo;
import kotlinx.coroutines.flow.Flow;

public interface PlantInfoRepository {
    Object clear(Continuation<? super Unit> continuation);
    Object save(PlantInfo plantInfo, Continuation<? super Unit> continuation);
    Flow<PlantInfo> plantInfo();
}
