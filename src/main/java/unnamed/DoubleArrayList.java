/*
 * Random-access list base over a public double array; subclasses implement appending and removing
 * by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayList extends AbstractArrayList implements RandomAccess {

    public double[] values;

    public abstract void addValue(double givenValue);

    public abstract void removeAt(int doubleIndex);
}
