// Stand-in for the crypto library's parameters serialization (not served; merged name ri): the
// key type URL and the serialized parameters.
package unnamed;

public final class ri {
    public final String typeUrl;
    public final byte[] value;

    public ri(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
