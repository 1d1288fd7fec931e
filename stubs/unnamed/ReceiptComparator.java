// Stand-in for a library internal that the merged build names ReceiptComparator: only the members the app's code uses.
package unnamed;

public class ReceiptComparator {
    public byte b;

    public ReceiptComparator(byte b) {
        this.b = b;
    }
}
