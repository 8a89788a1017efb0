/*
 * Declares the operations one HTTP exchange needs on a connection: writing the request and its
 * body sink, flushing, reading response headers and body, content length and cancellation, in
 * OkHttp and Okio types.
 */
package app.http;

import okio.Sink;
import okio.Source;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestTransport {
  Sink createSink(Request request, long contentLength);

  void finishRequest();

  void flush();

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  Source openBody(Response response);

  void cancel();

  okhttp3.internal.connection.RealConnection getConnection();

  long contentLength(Response response);

  void writeRequest(Request request) throws IOException;
}
