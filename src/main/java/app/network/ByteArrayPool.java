package app.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps returned buffers, up to sizeLimit bytes in all, and hands the smallest one that fits out
 * again; getBuffer allocates a new one when none fits.
 */
public final class ByteArrayPool {

   public final int sizeLimit;
   public final List<byte[]> buffers = new ArrayList<>();
   public int currentSize;

   public ByteArrayPool(int sizeLimit) {
      this.sizeLimit = sizeLimit;
   }

   public synchronized byte[] getBuffer(int len) {
      for (int i = 0; i < buffers.size(); i++) {
         byte[] buf = buffers.get(i);
         if (buf.length >= len) {
            currentSize -= buf.length;
            return buffers.remove(i);
         }
      }
      return new byte[len];
   }

   public synchronized void returnBuffer(byte[] buf) {
      if (buf == null || buf.length > sizeLimit) {
         return;
      }
      int i = 0;
      while (i < buffers.size() && buffers.get(i).length < buf.length) {
         i++;
      }
      buffers.add(i, buf);
      currentSize += buf.length;
      while (currentSize > sizeLimit) {
         currentSize -= buffers.remove(0).length;
      }
   }
}
