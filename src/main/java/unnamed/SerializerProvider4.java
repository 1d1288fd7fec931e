/*
 * Returns the shared GeneratedModelSerializer INSTANCE as its type serializer.
 */
package unnamed;

public final class SerializerProvider4 {
	public final TypeSerializer serializer() {
		return GeneratedModelSerializer.INSTANCE;
	}
}
