// Stand-in for a media player as its analytics listeners see it (merged build name PlayerHandle).
package unnamed;

public interface PlayerHandle {
}
