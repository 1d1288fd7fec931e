/*
 * Exception that carries a required string value beside its message; construction fails at once
 * when that value is null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class NonNullException extends BaseException
{
    public final String requiredValue;

    public NonNullException(String requiredValue, String message)
    {
        super(message);
        Preconditions.checkNotNull(requiredValue);
        this.requiredValue = requiredValue;
    }
}
