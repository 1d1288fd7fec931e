// Stand-in for a library internal that the merged build names ProductEntry: only the members the app's code uses.
package unnamed;

import java.util.List;
import java.util.Date;
public class ProductEntry {
    public String str;
    public String str1;
    public StoreTransaction storeTransaction;
    public List list;
    public Date date;
    public boolean z;
    public OfferType offerType;

    public ProductEntry(String str, String str1, StoreTransaction storeTransaction, List list, Date date, boolean z, OfferType offerType) {
        this.str = str;
        this.str1 = str1;
        this.storeTransaction = storeTransaction;
        this.list = list;
        this.date = date;
        this.z = z;
        this.offerType = offerType;
    }
}
