// Stand-in for the billing SDK's store enum (not served; merged name wy4).
package unnamed;

public enum wy4 {
    PLAY_STORE,
    AMAZON,
    TEST_STORE
}
