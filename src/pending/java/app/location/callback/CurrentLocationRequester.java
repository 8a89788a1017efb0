/*
 * Starts one current-location request on the Play Services client held by the provider. It wires
 * cancel, failure and success listeners to one shared ResultSink, and each of them sends a single
 * value and closes the channel, so whichever fires first ends the stream. The Task is returned as
 * the function's result.
 */
package app.location.callback;

import android.os.WorkSource;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import channels.ResultSink;
import com.google.android.gms.location.CurrentLocationRequest;
import de.telnevio.apps.android.location.provider.LocationProviderImpl;
import priority.PriorityValidator;

import kotlin.jvm.functions.Function0;

public final class CurrentLocationRequester implements Function0 {
    public final LocationProviderImpl provider;
    public final ResultSink result;

    public CurrentLocationRequester(LocationProviderImpl locationProviderImpl,ResultSink resultSink) {
        this.provider = locationProviderImpl;
        this.result = resultSink;
    }

    @Override
    public final Object invoke(){
        // The priority value 100 checked here is the same value passed into the request on the
        // next line.
        PriorityValidator.validate(100);
        CurrentLocationRequest currentLocationRequest = new CurrentLocationRequest(10000L,0,100,Long.MAX_VALUE,false,0,new WorkSource(null),null);
        // A null cancellation token is passed, so this request can only be cancelled through the
        // Task itself.
        Task task = this.provider.playServicesClient.getCurrentLocation(currentLocationRequest,null);
        ResultSink sink=this.result;
        // Only the cancel listener is bound to the main-thread executor; the failure and success
        // listeners use the Task's default executor.
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD,new LocationCancelListener(sink));
        task.addOnFailureListener(new LocationFailureListener(sink));
        task.addOnSuccessListener((new LocationResultHandler(sink))::invoke);
        return task;
    }
}
