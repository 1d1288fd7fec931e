/*
 * Exposes one shared static array of seven fixed int constants.
 */
package unnamed;

public abstract class StyleAttrs
{
    public static final int[] attrs = new int[] { 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835 };
}
