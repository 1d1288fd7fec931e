package unnamed;

import java.util.List;

/**
 * Reports durations of work done on the UI thread, in milliseconds.
 */
public interface UiThreadStats {
	Long getMaxTimePerTaskInUiThreadMillis();

	Long getTotalTimeInUiThreadMillis();

	List getTaskDurations();

	List getTaskSnapshots();
}
