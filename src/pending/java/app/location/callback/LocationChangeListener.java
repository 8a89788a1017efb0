/*
 * Android location listener that forwards the first reported Location to the sink and then closes
 * the channel.
 */
package app.location.callback;

import android.location.Location;
import android.location.LocationListener;

import channels.ResultSink;

public final class LocationChangeListener implements LocationListener {
    public final ResultSink sink;

    public LocationChangeListener(ResultSink resultSink) {
        this.sink = resultSink;
    }

    @Override
    public final void onLocationChanged(Location location){
        ResultSink resultSink=this.sink;
        resultSink.send(location);
        resultSink.channel().close(null);
    }
}
