/*
 * Holds the inputs for a purchases query: a date provider, an optional diagnostics tracker and
 * whether the app is in the background. Value equality and hashing cover all three. The tracker
 * may be null, but a null dateProvider makes equals and hashCode throw.
 */
package unnamed;

public final class QueryPurchasesUseCaseParams implements UseCase {
    public final DateProvider dateProvider;

    public final DiagnosticsTracker diagnosticsTracker;

    public final boolean appInBackground;

    public QueryPurchasesUseCaseParams(DateProvider dateProvider, DiagnosticsTracker diagnosticsTracker, boolean appInBackground) {
        this.dateProvider = dateProvider;
        this.diagnosticsTracker = diagnosticsTracker;
        this.appInBackground = appInBackground;
    }

    @Override
    public final boolean isAppInBackground() {
        return appInBackground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof QueryPurchasesUseCaseParams
                && dateProvider.equals(((QueryPurchasesUseCaseParams)other).dateProvider)
                && Objects2.areEqual(diagnosticsTracker, ((QueryPurchasesUseCaseParams)other).diagnosticsTracker)
                && appInBackground == ((QueryPurchasesUseCaseParams)other).appInBackground;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is (dateProvider hash × 31 + tracker hash, 0 when null) × 31 + the flag's hash.
        // Hashes 1 and 2 with false (1237) give 33 × 31 + 1237 = 2260.
        int hash = dateProvider.hashCode() * 31;
        DiagnosticsTracker tracker = diagnosticsTracker;
        int intermediate = (tracker == null ? 0 : tracker.hashCode()) + hash;
        return Boolean.hashCode(appInBackground) + intermediate*31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryPurchasesUseCaseParams(dateProvider=");
        sb.append(dateProvider);
        // The tracker is printed under the label diagnosticsTrackerIfEnabled.
        sb.append(", diagnosticsTrackerIfEnabled=");
        sb.append(diagnosticsTracker);
        sb.append(", appInBackground=");
        sb.append(appInBackground);
        sb.append(')');
        return sb.toString();
    }
}
