// Stand-in for the mobile ads SDK (not served): how personal the ads asked for may be.
package unnamed;

public enum PrivacyTreatment {
    DEFAULT,
    LIMITED
}
