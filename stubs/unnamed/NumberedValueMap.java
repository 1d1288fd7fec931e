// Stand-in for protobuf's enum-lite value map as the merged build names it (NumberedValueMap): the enum constant for a wire number.
package unnamed;

public interface NumberedValueMap {
    Object findValueByNumber(int number);
}
