/*
 * Serializable interface exposing its companion object as a constant.
 */
package unnamed;

@Serializable4
public interface ServiceConfig {
    ServiceConfigCompanion Companion = ServiceConfigCompanion.INSTANCE;
}
