// Stand-in for a library internal that the merged build names at (not served): only what AbstractMenuPopup, ActionClickListener2, ActionClickListener3, ActivityLogin use.
package unnamed;

public class at {
}
