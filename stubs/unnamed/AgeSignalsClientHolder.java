// Stand-in for Play age signals' client holder as the merged build names it (AgeSignalsClientHolder).
package unnamed;

public class AgeSignalsClientHolder {
    public final AgeSignalsService client;

    public AgeSignalsClientHolder(AgeSignalsService client) {
        this.client = client;
    }
}
