/*
 * Turns a geocoding error message into a NotFound Resource.Error, sends it to the sink and closes
 * the sink's channel. The message carries both the query and the reported reason, so the caller
 * sees one terminal error value per handler.
 */
package app.location.callback;

import app.apierror.ApiError;
import app.apierror.Resource;
import channels.ResultSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeocodeErrorHandler implements Function1 {
    public final String query;
    public final ResultSink sink;

    public GeocodeErrorHandler(ResultSink resultSink,String query) {
        this.query = query;
        this.sink = resultSink;
    }

    @Override
    public final Object invoke(Object result){
        String message=(String)result;
        ApiError.NotFound notFound=ApiError.NotFound.INSTANCE;
        // With query "Berlin" and message "timeout", the text becomes "Can't convert address
        // (Berlin): timeout".
        StringBuilder sb=new StringBuilder("Can't convert address (");
        sb.append(this.query);
        sb.append("): ");
        sb.append(message);
        Resource.Error resource=new Resource.Error<>(notFound,new Throwable(sb.toString()),null,4);
        ResultSink resultSink=this.sink;
        resultSink.send(resource);
        resultSink.channel().close(null);
        return Unit.INSTANCE;
    }
}
