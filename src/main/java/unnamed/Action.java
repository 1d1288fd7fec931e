package unnamed;

/**
 * A piece of work that a pre-draw listener posts to the main thread once its view is about to be
 * drawn.
 */
public interface Action extends Runnable {
}
