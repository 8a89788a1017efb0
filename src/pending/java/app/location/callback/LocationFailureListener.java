package app.location.callback;

import app.tasks2.ResultFailureListener;
import channels.ResultSink;

/**
 * Failures are reduced to a null location; the exception itself is dropped and never reaches the
 * receiver.
 */
public final class LocationFailureListener implements ResultFailureListener {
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
