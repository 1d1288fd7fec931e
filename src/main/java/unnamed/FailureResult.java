/*
 * Failure outcome of a unit of work that always carries the empty data bundle, with equality and
 * hashing based only on that bundle.
 */
package unnamed;

public final class FailureResult extends WorkResult {
    public final DataBundle outputData;

    public FailureResult() {
        this.outputData = DataBundle.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // A null or any other class yields a null-or-different cls here and so returns false.
        if (FailureResult.class != cls) {
            return false;
        }
        FailureResult failureResult = (FailureResult) obj;
        return this.outputData.equals(failureResult.outputData);
    }

    @Override
    public final int hashCode() {
        // Seeding with the class name hash keeps results apart from other result types that hold
        // an equal bundle.
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
