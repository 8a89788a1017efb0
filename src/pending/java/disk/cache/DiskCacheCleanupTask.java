/*
 * Task that runs two maintenance steps on a DiskLruCache while holding the cache's lock. Failures
 * are recorded in the cache's flags instead of being thrown. It does nothing unless B is set and C
 * is clear. It then calls O, and after that, if u returns true, calls J and resets y. Every path
 * returns -1.
 */
package disk.cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import sink.DiscardingSink;
import sink.Sinks;
import tasks.Task;

public final class DiskCacheCleanupTask extends Task {
   public final DiskLruCache cache;

   public DiskCacheCleanupTask(DiskLruCache cache, String name) {
      super(name, true);
      this.cache = cache;
   }

   @Override
   public final long runOnce() {
      DiskLruCache cache = this.cache;
      // Holding the cache's monitor keeps these reads and writes from interleaving with other code
      // that synchronizes on the same cache.
      synchronized (cache) {
         if (!cache.B || cache.C) {
            return -1L;
         }

         try {
            // lets the compiler accept the IOException catch below
            if (false) {
               throw (IOException) null;
            }
            cache.O();
         } catch (IOException trimFailure) {
            // An IOException from O sets D, and execution still continues to the second step.
            cache.D = true;
         }

         try {
            if (cache.u()) {
               cache.J();
               // y is reset only after J completes. If u or J throws, y keeps its value.
               cache.y = 0;
            }
         } catch (IOException rebuildFailure) {
            cache.E = true;
            // After a failure, E is set and w is replaced by a buffered DiscardingSink.
            cache.w = Sinks.buffer(new DiscardingSink());
         }
      }

      return -1L;
   }
}
