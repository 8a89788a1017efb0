package app.http;

import hn.I_2;
import hn.K_2;

import java.io.IOException;

import okhttp3.k_2;
import okhttp3.l_2;

public interface RequestTransport {
  I_2 createSink(k_2 request, long contentLength);

  void finishRequest();

  void flush();

  /**
   * Of the reading methods, only readResponseHeaders and writeRequest declare IOException.
   */
  l_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

  K_2 openBody(l_2 response);

  void cancel();

  okhttp3.internal.connection.a_2 getConnection();

  long contentLength(l_2 response);

  void writeRequest(k_2 request) throws IOException;
}
