/*
 * Single-method function that turns one object into another.
 */
package unnamed;

public interface Mapper
{
    Object map(final Object value);
}
