/*
 * Receives signal data, and also requests with a report controller and a reply callback.
 */
package unnamed;

abstract public interface EventCallback {

    public void onSignal(SignalData outDebuggerEvent);

    public void onRequest(RequestData missionDto, ReportController reportController,
                          RequestCallback callback);

}
