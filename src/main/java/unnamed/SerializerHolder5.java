/*
 * Singleton whose serializer() returns the shared WorkflowSerializerImpl serializer.
 */
package unnamed;

public final class SerializerHolder5 {
   public static final SerializerHolder5 instance = new SerializerHolder5();

   public final KSerializer serializer() {
      return WorkflowSerializerImpl.serializer;
   }
}
