// Stand-in for the lifecycle library's dispatcher class (merged build name LifecycleReport): its
// class initialisation, which the app touches before injecting the report fragment.
package unnamed;

public final class LifecycleReport {
    public static final int classInit = 1;
}
