// Stand-in for the media player's internal player (not served; merged build name
// PlayerInternal).
package unnamed;

public class PlayerInternal {
}
