package app.callback;

public interface ErrorListener {

   void onErrorResponse(Exception error);
}
