package unnamed;

public interface SliderCallback {
    /**
     * The value is untyped, so each implementation must cast it.
     */
    void onValue(Object obj);
}
