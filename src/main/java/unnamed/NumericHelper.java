/*
 * A RandomSource that passes unit-double and ranged-long requests on to the shared
 * RandomSource.engine; its nextDouble throws instead of returning a value.
 */
package unnamed;

import java.io.Serializable;

public final class NumericHelper extends RandomSource implements Serializable {
    @Override
    public double nextUnitDouble() {
        RandomSource defaultRandom = RandomSource.engine;
        return defaultRandom.nextUnitDouble();
    }

    @Override
    public long nextLongInRange(long from, long until) {
        RandomSource defaultRandom = RandomSource.engine;
        return defaultRandom.nextLongInRange(from, until);
    }

    @Override
    public double nextDouble() {
        throw null;
    }

    public NumericHelper() {
        super(0);
    }
}
