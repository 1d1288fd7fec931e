// Stand-in for the realtime database's logger factory as the merged build names it (LogProvider).
package unnamed;

public interface LogProvider {
    TaggedLogger getLogger(String component);
}
