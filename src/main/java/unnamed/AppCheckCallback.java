/*
 * Handles one server reply map for an AppCheckManager. A status of "ok" under key "s" resets the
 * retry count; any other status clears the token, marks the failure and reports it with the detail
 * under "d". In retry mode the manager then proceeds either way.
 */
package unnamed;

import java.util.Map;

public final class AppCheckCallback implements AppCheckListener {
   public final AppCheckManager manager;
   public final boolean retry;

   public AppCheckCallback(AppCheckManager manager, boolean retry) {
      this.manager = manager;
      this.retry = retry;
   }

   @Override
   public final void onServerInfoUpdate(Map map) {
      String status = (String) map.get("s");
      boolean isOk = status.equals("ok");
      AppCheckManager manager = this.manager;
      if (isOk) {
         // Only a success clears retryCount, so repeated failures leave the count untouched here.
         manager.retryCount = 0;
      } else {
         manager.appCheckToken = null;
         manager.appCheckFailed = true;
         String detail = (String) map.get("d");
         manager.listener.reportError(null, StringFormatter.concat("App check failed: ", status, " (", detail, ")"));
      }

      if (this.retry) {
         manager.proceed();
      }
   }
}
