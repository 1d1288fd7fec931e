package unnamed;

// Stand-in for the base type of the crash reporter's device record (a library internal under a
// merged name); DeviceInfo is its one form.
public abstract class DeviceBase {
}
