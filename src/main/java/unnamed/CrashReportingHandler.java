package unnamed;

import ads_mobile_sdk.i24;

/**
 * Passes uncaught exceptions to the given reporter, then hands them on to the previously installed
 * handler, if there is one.
 **/
public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
  public final i24 reporter;
  public final Thread.UncaughtExceptionHandler defaultHandler;

  public CrashReportingHandler(
      i24 reporter, Thread.UncaughtExceptionHandler defaultHandler) {
    this.reporter = reporter;
    this.defaultHandler = defaultHandler;
  }

  @Override
  public final void uncaughtException(Thread t, Throwable e) {
    // The handler is read once, so the same previous handler is used whether the report succeeds
    // or fails.
    Thread.UncaughtExceptionHandler localDefaultHandler = defaultHandler;
    try {
      reporter.a(e);
    } catch (Throwable ignored) {
      // A failing reporter must not stop the crash from reaching the previous handler. The
      // reporter's own throwable is dropped and the original one is passed on.
      if (localDefaultHandler != null) {
        localDefaultHandler.uncaughtException(t, e);
      }
      return;
    }
    if (localDefaultHandler != null) {
      localDefaultHandler.uncaughtException(t, e);
    }
  }
}
