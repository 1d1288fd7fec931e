/*
 * xs1 subclass that adds an integer code. Each constructor forwards its message arguments to a
 * matching super constructor and stores the code.
 */
package unnamed;

public final class IntCodeEnum extends xs1 {
    public final int code;

    public IntCodeEnum(int i, int i2, String str) {
        super(str, 2);
        this.code = i;
    }

    public IntCodeEnum(String str, int i) {
        super(str, i);
        // -1 marks an instance built without a code.
        this.code = -1;
    }

    public IntCodeEnum(int code, String messageError, IntCodeEnum enterpriseError) {
        super(messageError, enterpriseError);
        this.code = code;
    }

    public IntCodeEnum(int code, String message) {
        super(message);
        this.code = code;
    }
}
