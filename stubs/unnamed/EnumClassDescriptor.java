// Stand-in for the serialization library's enum descriptor (not served; merged name): a record
// descriptor whose fields are the enum's constants.
package unnamed;

public class EnumClassDescriptor extends RecordClassDescriptor {
    public EnumClassDescriptor(String serialName, int count) {
        super(serialName, null, count);
    }
}
