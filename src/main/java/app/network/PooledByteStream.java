/*
 * A ByteArrayOutputStream whose backing arrays are borrowed from and returned to a Volley
 * ByteArrayPool. Each write first makes room, swapping in a larger pooled array and returning the
 * old one. close and finalize hand the current array back.
 */
package app.network;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteStream extends ByteArrayOutputStream {
   public final ByteArrayPool pool;

   public PooledByteStream(ByteArrayPool pool, int initialSize) {
      this.pool = pool;
      // The pool is asked for at least 256 bytes: initialSize 10 requests 256, while 1000 requests
      // 1000.
      this.buf = pool.getBuf(Math.max(initialSize, 256));
   }

   public final void ensureCapacity(int minCapacity) {
      int count = this.count;
      if (count + minCapacity > this.buf.length) {
         // Asks for twice the needed size. With count 200 and a 100-byte write on a 256-byte
         // buffer, it asks for 600.
         byte[] bigger = this.pool.getBuf((count + minCapacity) * 2);
         System.arraycopy(this.buf, 0, bigger, 0, this.count);
         this.pool.returnBuf(this.buf);
         this.buf = bigger;
      }
   }

   @Override
   public final void close() throws IOException {
      this.pool.returnBuf(this.buf);
      // Clearing buf means that a later finalize passes null rather than this array.
      this.buf = null;
      super.close();
   }

   @Override
   public final void finalize() {
      this.pool.returnBuf(this.buf);
   }

   @Override
   public final synchronized void write(int oneByte) {
      this.ensureCapacity(1);
      super.write(oneByte);
   }

   @Override
   public final synchronized void write(byte[] buffer, int offset, int len) {
      this.ensureCapacity(len);
      super.write(buffer, offset, len);
   }
}
