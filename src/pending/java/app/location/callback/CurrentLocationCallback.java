/*
 * One-shot handler for a single location lookup. A non-null Location is sent to the sink and the
 * channel is closed. A null result leaves the sink open and asks the requester to start a fresh
 * current-location request, whose listeners then deliver into the sink.
 */
package app.location.callback;

import android.location.Location;

import channels.ResultSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrentLocationCallback implements Function1 {
    public final CurrentLocationRequester requester;
    public final ResultSink result;

    public CurrentLocationCallback(CurrentLocationRequester currentLocationRequester,ResultSink resultSink) {
        this.requester = currentLocationRequester;
        this.result = resultSink;
    }

    @Override
    public final Object invoke(Object value){
        Location location=(Location)value;
        if(location!=null){
            ResultSink resultSink=this.result;
            resultSink.send(location);
            resultSink.channel().close(null);
        }
        else{
            // The requester shares this sink, so its listeners close the channel later.
            this.requester.invoke();
        }
        return Unit.INSTANCE;
    }
}
