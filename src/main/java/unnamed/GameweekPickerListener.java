package unnamed;

/**
 * Receives the gameweek picked in the gameweek sheet of the points tab and shows that gameweek.
 */
public final class GameweekPickerListener implements SliderCallback {
    public final PointsGridFragment fragment;

    public GameweekPickerListener(PointsGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object obj) {
        this.fragment.loadGameweek(((Number) obj).intValue());
    }
}
