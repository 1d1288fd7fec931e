/*
 * Holds a log session id wrapper and a tag, and equality covers the tag, the identity of the id
 * and a per-instance lock object. The no-argument constructor is for SDK levels below 31 and
 * leaves the id null. The other constructors wrap a platform LogSessionId for newer levels.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class SessionIdHolder2 {
  public final String sessionTag;

  public final LogSessionIdWrapper sessionId;

  public final Object lock;

  static {
    // Builds one instance that matches the running SDK level and discards it.
    if (BuildUtils.sdkInt < 31) {
      new SessionIdHolder2();
    } else {
      new SessionIdHolder2(LogSessionIdWrapper.NONE, "");
    }
  }

  public SessionIdHolder2() {
    // checkState fails on SDK 31 and above, so this constructor can only be used on older levels.
    BaseMessage.checkState(BuildUtils.sdkInt < 31);
    sessionTag = "";
    sessionId = null;
    lock = new Object();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SessionIdHolder2)) {
      return false;
    }
    SessionIdHolder2 entry = (SessionIdHolder2) o;
    // Every constructor creates its own lock object, and Objects.equals on two distinct plain
    // Objects is false. Equality therefore holds only when both references point to the same
    // instance.
    return Objects.equals(sessionTag, entry.sessionTag)
      && sessionId == entry.sessionId
      && Objects.equals(lock, entry.lock);
  }

  @Override
  public final int hashCode() {
    LogSessionIdWrapper sessionId = this.sessionId;
    Object lock = this.lock;
    Object[] values = {
      sessionTag,
      sessionId,
      lock
    };
    return Objects.hash(values);
  }

  public SessionIdHolder2(LogSessionId sessionId, String sessionTag) {
    this(new LogSessionIdWrapper(sessionId), sessionTag);
  }

  public SessionIdHolder2(LogSessionIdWrapper sessionId, String sessionTag) {
    this.sessionId = sessionId;
    this.sessionTag = sessionTag;
    lock = new Object();
  }
}
