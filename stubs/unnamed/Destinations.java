// Stand-in for the event transport's destinations (not served; merged name Destinations).
package unnamed;

public enum Destinations {
    DEFAULT
}
