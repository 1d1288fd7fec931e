/*
 * IOException that carries an integer status code, with an optional message and cause passed to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class StatusIOException extends IOException {
  public final int statusCode;

  public StatusIOException(int statusCode) {
    this.statusCode = statusCode;
  }

  public StatusIOException(Exception e, int statusCode) {
    super(e);
    this.statusCode = statusCode;
  }

  public StatusIOException(String s, Exception e, int statusCode) {
    super(s, e);
    this.statusCode = statusCode;
  }
}
