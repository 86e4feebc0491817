package app.http;

public final class ParseFailure extends Exception {

   public ParseFailure(Exception cause) {
      super(cause);
   }
}
