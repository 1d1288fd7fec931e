// Stand-in for a library's stored payload (not served; merged name): its id and body.
package unnamed;

public class Payload {
    public final String id;
    public final Object body;

    public Payload(String id, Object body) {
        this.id = id;
        this.body = body;
    }
}
