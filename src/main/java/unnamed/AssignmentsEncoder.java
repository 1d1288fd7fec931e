/*
 * Encoder that reads the assignments list from the value through AssignmentsHolder and writes it
 * to the ObjectWriter context under the "assignments" key.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Encoder {
   public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
   public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      AssignmentsSource source = (AssignmentsSource)value;
      ObjectWriter writer = (ObjectWriter)context;
      List assignments = ((AssignmentsHolder)source).assignments;
      writer.add(ASSIGNMENTS_KEY, assignments);
   }
}
