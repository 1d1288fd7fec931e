/*
 * Exception carrying only a message string, passed unchanged to BaseException.
 */
package unnamed;

public class MessageException3 extends BaseException {
    public MessageException3(String str) {
        super(str);
    }
}
