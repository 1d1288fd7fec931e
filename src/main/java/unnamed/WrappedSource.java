/*
 * wrap returns an existing WrappedSource unchanged; otherwise it wraps the card in a new
 * WrappedSourceImpl.
 */
package unnamed;

public abstract class WrappedSource extends BaseStream {
   public static WrappedSource wrap(Card parent) {
      return (WrappedSource)(parent instanceof WrappedSource ? (WrappedSource)parent : new WrappedSourceImpl(parent));
   }
}
