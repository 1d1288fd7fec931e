// Stand-in for a library internal that the merged build names SubmitListener (not served): only what TaskCallbackHolder uses.
package unnamed;

public interface SubmitListener {
}
