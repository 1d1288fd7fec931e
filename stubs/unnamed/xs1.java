// Stand-in for Firebase's base exception with a status code as the merged build names it (xs1).
package unnamed;

public abstract class xs1 extends Exception {
    public final int status;

    public xs1(String message) {
        super(message);
        this.status = 0;
    }

    public xs1(String message, int status) {
        super(message);
        this.status = status;
    }

    public xs1(String message, Throwable cause) {
        super(message, cause);
        this.status = 0;
    }
}
