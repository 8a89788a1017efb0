/*
 * Wraps an already-open Okio buffered source as an OkHttp response body, with a fixed byte length
 * and a content type parsed from stored text.
 */
package app.http;

import okhttp3.ResponseBody;

import okio.RealBufferedSource;

import java.util.regex.Pattern;

public final class SourceResponseBody extends ResponseBody {
  public final String contentTypeText;

  /**
   * Returned as-is by contentLength; OkHttp reads -1 there as an unknown length.
   */
  public final long byteLength;

  public final RealBufferedSource bodySource;

  public SourceResponseBody(String contentTypeText, long byteLength, RealBufferedSource bodySource) {
    super();
    this.contentTypeText = contentTypeText;
    this.byteLength = byteLength;
    this.bodySource = bodySource;
  }

  @Override
  public final long contentLength() {
    return this.byteLength;
  }

  /**
   * A null string gives a null media type; otherwise MediaType.parse runs on every call and yields
   * null for text it cannot parse.
   */
  @Override
  public final okhttp3.MediaType contentType() {
    String contentTypeText = this.contentTypeText;
    okhttp3.MediaType mediaType;
    if (contentTypeText != null) {
      mediaType = okhttp3.MediaType.parse(contentTypeText);
    } else {
      mediaType = null;
    }
    return mediaType;
  }

  /**
   * Always hands back the same stored source, so every caller reads from one shared stream
   * position.
   */
  @Override
  public final okio.BufferedSource source() {
    return this.bodySource;
  }
}
