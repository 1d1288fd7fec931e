/*
 * Value holder for one nullable age-signals status with value equality: two results are equal when
 * both statuses are null or the statuses are equal, and the hash and string forms follow the same
 * status.
 */
package unnamed;

public final class AgeSignalsAccessResult
{
    public final Integer ageSignalsStatus;

    public AgeSignalsAccessResult(Integer ageSignalsStatus)
    {
        this.ageSignalsStatus = ageSignalsStatus;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof AgeSignalsAccessResult))
        {
            return false;
        }
        Integer ageSignalsAccessResult = ((AgeSignalsAccessResult) o).ageSignalsStatus;
        Integer integer = this.ageSignalsStatus;
        if (integer == null)
        {
            return ageSignalsAccessResult == null;
        }
        return integer.equals(ageSignalsAccessResult);
    }

    @Override
    public final int hashCode()
    {
        Integer integer = this.ageSignalsStatus;
        // A null status hashes as 0, and the XOR keeps equal statuses hashing alike, e.g. status 5
        // gives 5 ^ 1000003 = 1000006.
        return (integer == null ? 0 : integer.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString()
    {
        return "AgeSignalsAccessResult{ageSignalsStatus=" + this.ageSignalsStatus + "}";
    }
}
