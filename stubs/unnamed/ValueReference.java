package unnamed;

// Stand-in for a paywall library's reference to a value given as a JSON primitive (not served).
public final class ValueReference {
    public final JsonValue value;

    public ValueReference(JsonValue value) {
        this.value = value;
    }
}
