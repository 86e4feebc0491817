package app.http;

import java.util.Locale;

public final class RequestLog {

   public static String buildMessage(String format, Object... args) {
      return String.format(Locale.US, format, args);
   }
}
