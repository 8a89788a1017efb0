/*
 * On a failed location Task, sends null to the sink, ignoring the exception, and closes the
 * channel.
 */
package app.location.callback;

import com.google.android.gms.tasks.OnFailureListener;
import channels.ResultSink;

public final class LocationFailureListener implements OnFailureListener {
    public final ResultSink sink;

    public LocationFailureListener(ResultSink resultSink) {
        this.sink = resultSink;
    }

    @Override
    public final void onFailure(Exception exception){
        ResultSink resultSink=this.sink;
        resultSink.send(null);
        resultSink.channel().close(null);
    }
}
