/*
 * Declares one callback method that receives an AdEvent per call.
 */
package unnamed;

public interface Callback2 {
	void accept(AdEvent event);
}
