// Stand-in for a library internal that the merged build names qf0: a media sample source.
package unnamed;

public interface qf0 {
    int j(lv0 holder, e41 buffer, int readFlags);
}
