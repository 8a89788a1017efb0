package app.http;

import hn.I_2;
import hn.K_2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestTransport {
  I_2 createSink(Request request, long contentLength);

  void finishRequest();

  void flush();

  /**
   * Of the reading methods, only readResponseHeaders and writeRequest declare IOException.
   */
  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  K_2 openBody(Response response);

  void cancel();

  okhttp3.internal.connection.RealConnection getConnection();

  long contentLength(Response response);

  void writeRequest(Request request) throws IOException;
}
