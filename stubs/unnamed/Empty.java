// Stand-in for an empty event payload of the media player (not served; merged build name Empty).
package unnamed;

public final class Empty {
    public final byte kind;

    public Empty(byte kind) {
        this.kind = kind;
    }
}
