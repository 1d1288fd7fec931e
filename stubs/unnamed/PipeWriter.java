// Stand-in for androidx javascriptengine's pipe writer as the merged build names it (PipeWriter): kind 7 writes the code bytes to the pipe's write end and closes it.
package unnamed;

import android.os.ParcelFileDescriptor;


import java.io.IOException;

public final class PipeWriter implements Runnable {
    public final byte[] data;
    public final ParcelFileDescriptor.AutoCloseOutputStream stream;
    public final byte kind;

    public PipeWriter(byte[] data, ParcelFileDescriptor.AutoCloseOutputStream stream, byte kind) {
        this.data = data;
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                try {
                    this.stream.write(this.data);
                } catch (IOException ignored) {
                    // The reading side sees a short read and reports the failure.
                } finally {
                    try {
                        this.stream.close();
                    } catch (IOException ignored) {
                    }
                }
                return;
        }
    }
}
