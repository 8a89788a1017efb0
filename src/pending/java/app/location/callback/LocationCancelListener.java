/*
 * When the location Task is cancelled, sends null to the sink and then closes its channel.
 */
package app.location.callback;

import com.google.android.gms.tasks.OnCanceledListener;
import channels.ResultSink;

public final class LocationCancelListener implements OnCanceledListener {
    public final ResultSink sink;

    public LocationCancelListener(ResultSink resultSink) {
        this.sink = resultSink;
    }

    @Override
    public final void onCanceled(){
        ResultSink resultSink=this.sink;
        resultSink.send(null);
        resultSink.channel().close(null);
    }
}
