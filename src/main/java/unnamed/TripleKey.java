/*
 * Key of three strings with value equality for use in hash maps; the secondary part may be null,
 * while primary and tertiary are dereferenced directly and so must be non-null.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey
{
    public final String primary;
    public final String secondary;
    public final String tertiary;

    public TripleKey(final String primary, final String secondary, final String tertiary)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (!(object instanceof TripleKey))
        {
            return false;
        }
        TripleKey key = (TripleKey) object;
        return primary.equals(key.primary) &&
                Objects.equals(secondary, key.secondary) &&
                tertiary.equals(key.tertiary);
    }

    @Override
    public final int hashCode()
    {
        // Combines the parts with the usual 31 multiplier, a null secondary counting as 0, so
        // equal keys hash alike.
        return (((primary.hashCode() * 31) + Objects.hashCode(secondary)) * 31) +
                tertiary.hashCode();
    }

    @Override
    public final String toString()
    {
        // Labels a, b and c come from one semicolon-joined string and pair by position with the
        // three fields, e.g. TripleKey[a=x, b=null, c=z].
        String keyValuePairs = "a" + ';' + "b" + ';' + "c";
        Object[] args = new Object[]{primary, secondary, tertiary};
        String[] values = keyValuePairs.length() == 0 ? new String[0] :
                keyValuePairs.split(";");

        StringBuilder argsList = new StringBuilder(TripleKey.class.getSimpleName());

        argsList.append("[");

        for (int i = 0; i < values.length; i++)
        {
            argsList.append(values[i]);
            argsList.append("=");
            argsList.append(args[i]);
            // The separator is skipped after the last pair so the list closes directly at the
            // bracket.
            if (i != values.length - 1)
            {
                argsList.append(", ");
            }
        }
        argsList.append("]");

        return argsList.toString();
    }
}
