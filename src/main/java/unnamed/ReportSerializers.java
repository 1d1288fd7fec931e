/*
 * Supplies the shared ReportDataSerializer instance as the report data serializer.
 */
package unnamed;

public final class ReportSerializers {
    public final KSerializer serializer() {
        return ReportDataSerializer.INSTANCE;
    }
}
