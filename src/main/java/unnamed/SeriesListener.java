/*
 * Callbacks for a series being added, removed or updated, each with an index or count.
 */
package unnamed;

public interface SeriesListener {

    void onSeriesAdded(Series series, int index);

    void onSeriesRemoved(Series series, int index);

    void onSeriesUpdated(Series series, int count);
}
