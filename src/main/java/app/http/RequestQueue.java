package app.http;

import android.os.Handler;
import android.os.Looper;

import app.network.ByteArrayPool;
import app.network.PooledByteStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fetches each request's url off the main thread, parses the response there, and hands the
 * result to deliverResponse, or the failure to the error listener, on the main looper.
 */
public final class RequestQueue {

   public final ByteArrayPool pool = new ByteArrayPool(4096);
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public void add(final BaseRequest request) {
      new Thread(() -> {
         RequestResult parsed;
         try {
            parsed = request.parseNetworkResponse(fetch(request));
         } catch (IOException e) {
            parsed = new RequestResult(new ParseFailure(e));
         }
         final RequestResult result = parsed;
         mainHandler.post(() -> {
            if (result.error == null) {
               request.deliverResponse(result.result);
            } else {
               request.errorListener.onErrorResponse(result.error);
            }
         });
      }).start();
   }

   private RawResponse fetch(BaseRequest request) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
      try {
         byte[] body = request.getBody();
         if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
               out.write(body);
            }
         }
         int status = connection.getResponseCode();
         if (status < 200 || status > 299) {
            throw new IOException("HTTP " + status + " from " + request.url);
         }
         Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
         for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
               headers.put(header.getKey(), header.getValue().get(0));
            }
         }
         byte[] buffer = pool.getBuffer(1024);
         try (InputStream in = connection.getInputStream();
              PooledByteStream bytes = new PooledByteStream(pool, connection.getContentLength())) {
            for (int n; (n = in.read(buffer)) != -1; ) {
               bytes.write(buffer, 0, n);
            }
            return new RawResponse(bytes.toByteArray(), headers);
         } finally {
            pool.returnBuffer(buffer);
         }
      } finally {
         connection.disconnect();
      }
   }
}
