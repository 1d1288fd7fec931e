/*
 * Wraps a single jw4 stack value; equality goes through bl2.I, and hashing and printing come from
 * that stack.
 */
package unnamed;

@hl4
public final class Buttons implements f65
{
    public static final z55 Companion = new z55();

    public final jw4 stack;

    public Buttons(int n, jw4 stack)
    {
        // Bit 0 of n flags that stack was supplied. If it is clear, sf5.z gets the mask and the
        // required mask 1, and throw null follows if that call returns.
        if (1 != (n & 1))
        {
            sf5.z(n, 1, y55.a.getDescriptor());
            throw null;
        }
        this.stack = stack;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Buttons))
        {
            return false;
        }
        final Buttons buttons = (Buttons)o;
        if ( !bl2.I(this.stack, buttons.stack))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stack.hashCode();
    }

    @Override
    public final String toString() {
        return "Buttons(stack=" + this.stack + ")";
    }
}
