// Holds the app's data store for a billing callback that updates the subscribed state.
package unnamed;

public class AppDataHolder {
    public final AppDataStore appData;

    public AppDataHolder(AppDataStore appData) {
        this.appData = appData;
    }
}
