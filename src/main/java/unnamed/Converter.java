package unnamed;

/**
 * Single-method mapping from RequestParams to a MappedResult, usable as a lambda.
 */
public interface Converter {
    MappedResult convert(RequestParams params);
}
