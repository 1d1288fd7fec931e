// Stand-in for a library internal that the merged build names CallbackPair: only the members the app's code uses.
package unnamed;

public class CallbackPair {
    public ResultLambda resultLambda;
    public ErrorLambda errorLambda;

    public CallbackPair(ResultLambda resultLambda, ErrorLambda errorLambda) {
        this.resultLambda = resultLambda;
        this.errorLambda = errorLambda;
    }
}
