/*
 * Interface extending m52 with no added members, used only as a type.
 */
package unnamed;

public abstract interface Listener extends m52
{

}
