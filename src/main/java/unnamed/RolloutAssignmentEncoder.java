/*
 * Stateless encoder that writes a rollout assignment's variant, parameter key, parameter value and
 * template version as four named fields, with the template version written as an int through
 * addInt.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder {

    public static final RolloutAssignmentEncoder INSTANCE;
    public static final FieldDescriptor rolloutVariant;
    public static final FieldDescriptor parameterKey;
    public static final FieldDescriptor parameterValue;
    public static final FieldDescriptor templateVersion;

    static {
        // The descriptors are created once when the class loads, and every encode call shares
        // them.
        INSTANCE = new RolloutAssignmentEncoder();
        rolloutVariant = FieldDescriptor.of("rolloutVariant");
        parameterKey = FieldDescriptor.of("parameterKey");
        parameterValue = FieldDescriptor.of("parameterValue");
        templateVersion = FieldDescriptor.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment encodable = (RolloutAssignment) obj;
        ObjectWriter objectEncoderContext = (ObjectWriter) obj2;
        // The fields are read from RolloutAssignmentImpl, so the argument must be that concrete
        // class or the cast throws.
        RolloutAssignmentImpl assignment = (RolloutAssignmentImpl) encodable;
        objectEncoderContext.add(rolloutVariant, assignment.rolloutVariant);
        objectEncoderContext.add(parameterKey, assignment.parameterKey);
        objectEncoderContext.add(parameterValue, assignment.parameterValue);
        objectEncoderContext.addInt(templateVersion, assignment.templateVersion);
    }
}
