/*
 * Holds two values of independent types in final fields set at construction.
 */
package unnamed;

public final class ValuePair<FirstValue, SecondValue> {

	public final FirstValue first;
	public final SecondValue second;

	public ValuePair(FirstValue first, SecondValue second) {
		this.first = first;
		this.second = second;
	}
}
