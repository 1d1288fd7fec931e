// Stand-in for the billing SDK's event creation data (not served; merged name): id and time.
package unnamed;

import java.util.Date;
import java.util.UUID;

public class CreationInfo {
    public final UUID id;
    public final Date date;

    public CreationInfo(UUID id, Date date) {
        this.id = id;
        this.date = date;
    }
}
