// Stand-in for an ads SDK's shared component (not served; merged build name SdkComponent).
package unnamed;

public class SdkComponent {
}
