// Stand-in for a library internal that the merged build names QueryCallback: only the members the app's code uses.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Set;
import java.util.Date;
public class QueryCallback {
    public AtomicBoolean atomicBoolean;
    public ProductRequestManager productRequestManager;
    public Set set;
    public String str;
    public Date date;
    public QueryHandler queryHandler;

    public QueryCallback(AtomicBoolean atomicBoolean, ProductRequestManager productRequestManager, Set set, String str, Date date, QueryHandler queryHandler) {
        this.atomicBoolean = atomicBoolean;
        this.productRequestManager = productRequestManager;
        this.set = set;
        this.str = str;
        this.date = date;
        this.queryHandler = queryHandler;
    }
}
