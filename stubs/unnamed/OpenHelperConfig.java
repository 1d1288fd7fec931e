// Stand-in for a library internal that the merged build names OpenHelperConfig (not served): only what SwitchTask uses.
package unnamed;

public class OpenHelperConfig {
}
