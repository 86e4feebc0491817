/*
 * Runnable that reveals one incoming chat reply in MessageActivity per run, chosen by index.
 * Indices 0 to 14 each make one femaleDiscussion view visible, scroll the room to the bottom and
 * play the message ring. Index 12 also starts an interstitial load. Any other index only scrolls
 * the scroll view down. The mapping is not in numeric order: 0 shows discussion 1, 1 to 5 show 11
 * to 15, and 6 to 14 show 2 to 10.
 */
package app.evnenix.handlers;

import android.view.View;
import android.widget.ScrollView;

import com.torvaza.popyellow.evnenix.MessageActivity;

public final class MessageRevealTask implements Runnable {

     /**
      * Selects which reply appears, per the mapping in run; values outside 0 to 14 only scroll.
      */
     public final int index;
     public final MessageActivity activity;

     public MessageRevealTask(MessageActivity activity, int index) {
          this.index = index;
          this.activity = activity;
     }

     @Override
     public void run() {
          switch (index) {
               case 0:
                    // Each numbered case works in the same order: the reply is made visible first,
                    // then the room is scrolled and the ring played.
                    activity.femaleDiscussion1.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 1:
                    // Index 1 shows discussion 11, not 2; indices 1 to 5 cover replies 11 to 15.
                    activity.femaleDiscussion11.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 2:
                    activity.femaleDiscussion12.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 3:
                    activity.femaleDiscussion13.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 4:
                    activity.femaleDiscussion14.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 5:
                    activity.femaleDiscussion15.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 6:
                    // Index 6 shows discussion 2; indices 6 to 14 cover replies 2 to 10 in order.
                    activity.femaleDiscussion2.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 7:
                    activity.femaleDiscussion3.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 8:
                    activity.femaleDiscussion4.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 9:
                    activity.femaleDiscussion5.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 10:
                    activity.femaleDiscussion6.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 11:
                    activity.femaleDiscussion7.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 12:
                    // Index 12 maps to discussion 8 and is the only case that also calls
                    // loadInterstitialAd, after the ring has started.
                    activity.femaleDiscussion8.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    activity.loadInterstitialAd();
                    break;
               case 13:
                    activity.femaleDiscussion9.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               case 14:
                    activity.femaleDiscussion10.setVisibility(View.VISIBLE);
                    activity.scrollRoomToBottom();
                    activity.playMessageRing();
                    break;
               default:
                    // Fallback for any index outside 0 to 14: no reply is shown and no ring plays.
                    // The scroll view is moved to the bottom directly with fullScroll instead of
                    // scrollRoomToBottom.
                    activity.scrollRoom.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
          }
     }
}
