package app.http;

import java.util.Map;

public final class RawResponse {

   public final byte[] data;
   public final Map<String, String> headers;

   public RawResponse(byte[] data, Map<String, String> headers) {
      this.data = data;
      this.headers = headers;
   }
}
