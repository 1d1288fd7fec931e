// Stand-in for a library internal that the merged build names QueuedTask: only the members the app's code uses.
package unnamed;

import com.google.android.gms.measurement.internal.zzt;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzaf;
public class QueuedTask {
    public zzmz zzmz;
    public zzt zzt;
    public zzaf zzaf;
    public boolean z;
    public byte b;

    public QueuedTask(zzmz zzmz, zzt zzt, zzaf zzaf, boolean z, byte b) {
        this.zzmz = zzmz;
        this.zzt = zzt;
        this.zzaf = zzaf;
        this.z = z;
        this.b = b;
    }
}
