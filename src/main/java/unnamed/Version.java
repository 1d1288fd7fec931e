/*
 * Holds a fixed version code; ordering, equality and hashing all use that code, while toString
 * returns a fixed version string.
 */
package unnamed;

public final class Version implements Comparable
{
    public final int code;

    public static final Version CURRENT=new Version();

    public Version()
    {
        super();

        code=131605;
    }

    @Override public final int compareTo(final Object e1)
    {
        // The cast makes compareTo throw ClassCastException for any argument that is not a
        // Version.
        final Version e=(Version) e1;

        return code-e.code;
    }

    @Override public final boolean equals(final Object e2)
    {
        if(this==e2)
            return true;

        final Version e=e2 instanceof Version
                        ? (Version) e2
                        : null;

        if(e==null)
            return false;

        // Equal codes mean equal versions, which matches hashCode returning the code.
        return code==e.code;
    }

    @Override public final int hashCode()
    {
        return code;
    }

    @Override public final String toString()
    {
        return "2.2.21";
    }
}
