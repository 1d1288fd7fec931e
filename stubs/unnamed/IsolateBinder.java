// Stand-in for androidx javascriptengine's isolate binder as the merged build names it (IsolateBinder).
package unnamed;

public interface IsolateBinder {
}
