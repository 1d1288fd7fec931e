/*
 * Abstract subclass of cb2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseViewModel extends cb2 {
}
