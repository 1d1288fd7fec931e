// Stand-in for the protocol-buffer runtime's numbered-enum interface as the merged build names it
// (ProtoEnum; not served): an enum constant that has a wire number.
package unnamed;

public interface ProtoEnum {
    int getNumber();
}
