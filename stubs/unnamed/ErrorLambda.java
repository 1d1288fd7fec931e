// Stand-in for a library internal that the merged build names ErrorLambda: only the members the app's code uses.
package unnamed;

public class ErrorLambda {
    public byte b;

    public ErrorLambda(byte b) {
        this.b = b;
    }
}
