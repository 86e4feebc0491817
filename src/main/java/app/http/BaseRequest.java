package app.http;

import app.callback.ErrorListener;

/**
 * A request that the RequestQueue fetches: its body goes out when there is one, the response is
 * parsed off the main thread and delivered on it.
 */
public abstract class BaseRequest {

   public final String url;
   public final ErrorListener errorListener;

   public BaseRequest(String url, ErrorListener errorListener) {
      this.url = url;
      this.errorListener = errorListener;
   }

   public abstract byte[] getBody();

   public abstract RequestResult parseNetworkResponse(RawResponse response);

   public abstract void deliverResponse(Object response);
}
