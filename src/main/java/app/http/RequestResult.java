package app.http;

/**
 * A parsed response and its cache entry, or the failure that stopped the parse.
 */
public final class RequestResult {

   public final Object result;
   public final Object cacheEntry;
   public final ParseFailure error;

   public RequestResult(Object result, Object cacheEntry) {
      this.result = result;
      this.cacheEntry = cacheEntry;
      this.error = null;
   }

   public RequestResult(ParseFailure error) {
      this.result = null;
      this.cacheEntry = null;
      this.error = error;
   }
}
