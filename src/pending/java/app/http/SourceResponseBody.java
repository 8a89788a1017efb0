package app.http;

import Um.q_2;

import hn.F_2;

import java.util.regex.Pattern;

public final class SourceResponseBody extends q_2 {
  public final String contentTypeText;

  public final long byteLength;

  public final F_2 bodySource;

  public SourceResponseBody(String contentTypeText, long byteLength, F_2 bodySource) {
    super();
    this.contentTypeText = contentTypeText;
    this.byteLength = byteLength;
    this.bodySource = bodySource;
  }

  @Override
  public final long d() {
    // Reports byteLength exactly as given, with no check against what bodySource actually holds.
    return this.byteLength;
  }

  @Override
  public final okhttp3.i_2 e() {
    // A null contentTypeText yields a null media type; otherwise the text is parsed again on every
    // call.
    String contentTypeText = this.contentTypeText;
    okhttp3.i_2 mediaType;
    if (contentTypeText != null) {
      Pattern pattern = okhttp3.i_2.e;
      mediaType = okhttp3.i_2.a_2.b(contentTypeText);
    } else {
      mediaType = null;
    }
    return mediaType;
  }

  @Override
  public final hn.i_2 j() {
    return this.bodySource;
  }
}
