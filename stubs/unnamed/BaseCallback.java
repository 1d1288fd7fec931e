// Stand-in for a library's base callback type (merged build name BaseCallback): marks an object that receives a result.
package unnamed;

public interface BaseCallback {
}
