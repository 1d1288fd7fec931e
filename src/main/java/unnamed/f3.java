/*
 * Probes and reads a byte stream through uo1. f skips any leading tags and accepts the stream only
 * when four sync words follow frame by frame. l passes the output and a new zd5 to the g3 reader,
 * and e pushes chunks of up to 2786 bytes from one reused scratch buffer into that reader. The
 * started flag links e and g: g clears it and calls reader.c(), so the next e sets reader.n to 0
 * before passing data on. release does nothing.
 */
package unnamed;

public final class f3 implements uo1 {
   public boolean started;
   public final g3 reader = new g3();
   public final tm3 scratch = new tm3(2786);

   @Override
   public final int e(vo1 input, fo0 position) {
      tm3 buffer = this.scratch;
      byte[] data = buffer.a;
      // Reads at most 2786 bytes per call. When read returns -1, e returns -1; otherwise it
      // returns 0.
      int read = ((w51) input).read(data, 0, 2786);
      if (read == -1) {
         return -1;
      }

      buffer.F(0);
      buffer.E(read);
      if (!this.started) {
         this.reader.n = 0L;
         this.started = true;
      }

      this.reader.a(buffer);
      return 0;
   }

   @Override
   public final boolean f(vo1 input) {
      tm3 buffer = new tm3(10);
      int startPosition = 0;

      while (true) {
         byte[] data = buffer.a;
         w51 peekInput = (w51) input;
         peekInput.d(data, 0, 10, false);
         buffer.F(0);
         // 4801587 is the "ID3" tag header
         if (buffer.w() != 4801587) {
            peekInput.f = 0;
            peekInput.k(startPosition, false);
            // Up to 8192 offsets past startPosition are tried. A mismatch resets syncCount to 0,
            // so the four sync words must follow one another.
            int syncCount = 0;
            int position = startPosition;

            while (true) {
               peekInput.d(buffer.a, 0, 6, false);
               buffer.F(0);
               // 2935 is the 0x0B77 frame sync word
               if (buffer.z() != 2935) {
                  peekInput.f = 0;
                  position++;
                  if (position - startPosition < 8192) {
                     peekInput.k(position, false);
                     syncCount = 0;
                     continue;
                  }
               } else {
                  if (++syncCount >= 4) {
                     return true;
                  }

                  byte[] header = buffer.a;
                  int frameSize;
                  if (header.length < 6) {
                     frameSize = -1;
                  } else if ((header[5] & 0xf8) >> 3 > 10) {
                     // Example: if the low three bits of header[2] equal 1 and header[3] is 127,
                     // the size is (383 + 1) << 1 = 768 bytes.
                     frameSize = ((header[2] & 7) << 8 | header[3] & 0xff) + 1 << 1;
                  } else {
                     byte sizeCode = header[4];
                     frameSize = iw0.r((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
                  }

                  if (frameSize != -1) {
                     // Only frameSize minus 6 is passed on, because those 6 bytes were already
                     // peeked.
                     frameSize -= 6;
                     peekInput.k(frameSize, false);
                     continue;
                  }
               }

               return false;
            }
         }

         buffer.G(3);
         int tagSize = buffer.s();
         // startPosition moves past the 10-byte header and the tag body, and the outer loop then
         // checks for another tag at that point.
         startPosition += tagSize + 10;
         peekInput.k(tagSize, false);
      }
   }

   @Override
   public final void g(long position, long timeUs) {
      this.started = false;
      this.reader.c();
   }

   @Override
   public final void l(wo1 output) {
      zd5 idGenerator = new zd5(0, 1);
      this.reader.f(output, idGenerator);
      output.r();
      output.y(new et(-9223372036854775807L));
   }

   @Override
   public final void release() {
   }
}
