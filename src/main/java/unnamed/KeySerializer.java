package unnamed;

import java.security.GeneralSecurityException;

/** Serializes and deserializes {@link Key}s. */
public interface KeySerializer {

  /** Returns a {@link Key} by deserializing the given {@code serializedKey}. */
  Key parseKey(Logger3 serializedKey)
      throws GeneralSecurityException;

  /** Returns a {@link Preconditions2} by deserializing the given {@code serializedKey}. */
  Preconditions2 parseKeyData(ExecutorConfig serializedKey)
      throws GeneralSecurityException;

  /** Returns a {@link Logger3} by serializing the given {@code key}. */
  Logger3 serializeKey(Key key)
      throws GeneralSecurityException;

  /** Returns a {@link ExecutorConfig} by serializing the given {@code key}. */
  ExecutorConfig serializeKeyData(Preconditions2 key)
      throws GeneralSecurityException;
}
