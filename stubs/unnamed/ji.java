// Stand-in for a library internal that the merged build names ji (not served): only what MiscUtils, OfflineInfoManager use.
package unnamed;

public class ji {
    // i: the app version; c: the store; f: the dangerous-settings holder (f.b: custom entitlement computation); k: offline entitlements enabled.
    public String i;
    public wy4 c;
    public ji f;
    public boolean b;
    public boolean k;
}
