// Stand-in for a library internal that the merged build names SerializerDescriptor: only the members the app's code uses.
package unnamed;

public interface SerializerDescriptor {

    String getSerialName();
}
