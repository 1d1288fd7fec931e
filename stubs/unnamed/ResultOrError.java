// Stand-in for Firebase App Check's token result wrapper (not served): the token, or the error.
package unnamed;

public class ResultOrError {
    public final TokenResult value;
    public final TokenException error;

    public ResultOrError(TokenResult value) {
        this.value = value;
        this.error = null;
    }

    public ResultOrError(TokenException error) {
        this.value = null;
        this.error = error;
    }
}
