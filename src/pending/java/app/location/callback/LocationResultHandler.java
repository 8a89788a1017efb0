/*
 * Success callback for the location Task: sends the delivered Location, which may be null, to the
 * sink and closes its channel.
 */
package app.location.callback;

import android.location.Location;

import channels.ResultSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationResultHandler implements Function1 {
    public final ResultSink sink;

    public LocationResultHandler(ResultSink resultSink) {
        this.sink = resultSink;
    }

    @Override
    public final Object invoke(Object value){
        Location location = (Location)value;
        ResultSink resultSink=this.sink;
        resultSink.send(location);
        resultSink.channel().close(null);
        return Unit.INSTANCE;
    }
}
