// Stand-in for the realtime database's listen provider as the merged build names it (ListenHandler).
package unnamed;

public interface ListenHandler {
}
