// Stand-in for the crash reporter's core (not served; merged build name CrashlyticsComponent):
// holds the data-collection settings of the crash reporter.
package unnamed;

public final class CrashlyticsComponent {
    public final DataCollectionSettings settings;

    public CrashlyticsComponent(ComponentHost app) {
        this.settings = new DataCollectionSettings(app);
    }
}
