/*
 * Walk state that yields its root file once: the first step returns it and every later step
 * returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends WalkState
{
    public boolean consumed;

    public SingleUseFile(final File file)
    {
        super(file);
    }

    @Override
    public final File step()
    {
        if (consumed)
        {
            return null;
        }
        consumed = true;
        return root;
    }
}
