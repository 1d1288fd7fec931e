// Stand-in for a library internal that the merged build names e41: a media sample buffer with its flags.
package unnamed;

public class e41 {
    public int b;
}
