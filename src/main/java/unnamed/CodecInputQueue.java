/*
 * Operations on a codec input path: lifecycle calls, queueing plain or secure input buffers, and
 * setting parameters.
 */
package unnamed;

import android.os.Bundle;

public interface CodecInputQueue {

     void setParameters2(Bundle bundle);

     void queueInputBuffer2(int i, MediaInputBuffer mediaInputBuffer, long j, int i2);

     void flush();

     void queueSecureInputBuffer2(int i, int i2, long j, int i3);

     void prepare();

     void shutdown();

     void start();
}
