/*
 * Implements the BaseSettings node-field operations through five field updaters supplied by the
 * caller, one for each field. The two setters use lazySet, an ordered write that other threads are
 * not guaranteed to see at once. The three CAS methods share one retry pattern over their own
 * updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link BaseSettings} implementation that uses {@link AtomicReferenceFieldUpdater}
 * to access fields.
 */
public final class AtomicUpdaters extends BaseSettings {
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater stateUpdater;
  public final AtomicReferenceFieldUpdater leftUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;

  public AtomicUpdaters(
      AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater stateUpdater,
      AtomicReferenceFieldUpdater leftUpdater,
      AtomicReferenceFieldUpdater valueUpdater
  ) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.stateUpdater = stateUpdater;
    this.leftUpdater = leftUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void setNext(Waiter node, Waiter next) {
    nextUpdater.lazySet(node, next);
  }

  @Override
  public final void setThread(Waiter node, Thread thread) {
    threadUpdater.lazySet(node, thread);
  }

  @Override
  public final boolean casLeft(Tree node, Node expect, Node update) {
    // Retries while the field still holds expect, so false comes back only after a different value
    // has been read. For example, with left holding A, casLeft(node, A, B) returns true, and once
    // left holds C it returns false.
    do {
      if (leftUpdater.compareAndSet(node, expect, update)) {
        return true;
      }
    } while (leftUpdater.get(node) == expect);
    return false;
  }

  @Override
  public final boolean casValue(Tree node, Object expect, Object update) {
    do {
      if (valueUpdater.compareAndSet(node, expect, update)) {
        return true;
      }
    } while (valueUpdater.get(node) == expect);
    return false;
  }

  @Override
  public final boolean casRight(Tree node, Waiter expect, Waiter update) {
    do {
      // Swaps the field served by stateUpdater, with the same retry rule as casLeft.
      if (stateUpdater.compareAndSet(node, expect, update)) {
        return true;
      }
    } while (stateUpdater.get(node) == expect);
    return false;
  }
}
