/*
 * Serializer for WorkflowProperties with twelve elements, indexed 0 to 11 in the order named in
 * the static descriptor. One index links a descriptor name, a childSerializers slot, a deserialize
 * case, a presence bit and a serialize call, so all five must change together. deserialize gathers
 * values into locals and a bitmask and hands both to the WorkflowProperties constructor. serialize
 * always writes the first two elements and writes the other ten conditionally.
 */
package unnamed;

public final class WorkflowsPropertiesSerializer implements GeneratedSerializer {
    public static final WorkflowsPropertiesSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        WorkflowsPropertiesSerializer workflowsPropertiesSerializer = new WorkflowsPropertiesSerializer();
        INSTANCE = workflowsPropertiesSerializer;
        // The final argument 12 is the element count and must match the number of k calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "com.revenuecat.purchases.common.events.BackendEvent.Workflows.Properties", workflowsPropertiesSerializer, 12
        );
        // The flag is false for workflow_id and step_id, the two elements with non-nullable
        // serializers that serialize always writes, and true for the other ten.
        pluginDescriptor.k("workflow_id", false);
        pluginDescriptor.k("step_id", false);
        pluginDescriptor.k("trace_id", true);
        pluginDescriptor.k("from_step_id", true);
        pluginDescriptor.k("to_step_id", true);
        pluginDescriptor.k("entry_reason", true);
        pluginDescriptor.k("is_first_step", true);
        pluginDescriptor.k("is_last_step", true);
        pluginDescriptor.k("experiment_id", true);
        pluginDescriptor.k("experiment_variant", true);
        pluginDescriptor.k("blob_ref", true);
        pluginDescriptor.k("fallback_original_step_id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer traceIdSerializer = StringFormatter2.nullable(stringSerializer);
        KSerializer fromStepIdSerializer = StringFormatter2.nullable(stringSerializer);
        KSerializer toStepIdSerializer = StringFormatter2.nullable(stringSerializer);
        KSerializer entryReasonSerializer = StringFormatter2.nullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Slot order follows the element indexes: 0 and 1 are plain strings, 6 and 7 are nullable
        // booleans, and the rest are nullable strings.
        return new KSerializer[]{stringSerializer, stringSerializer, traceIdSerializer, fromStepIdSerializer, toStepIdSerializer, entryReasonSerializer, StringFormatter2.nullable(booleanSerializer), StringFormatter2.nullable(booleanSerializer), StringFormatter2.nullable(stringSerializer), StringFormatter2.nullable(stringSerializer), StringFormatter2.nullable(stringSerializer), StringFormatter2.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = WorkflowsPropertiesSerializer.descriptor;
        CompositeDecoder composite = decoder.c(desc);
        String fromStepId = null;
        String workflowId = null;
        String experimentVariant = null;
        String traceId = null;
        String fallbackOriginalStepId = null;
        // i is the presence mask, where index n sets bit 1 << n. Reading only workflow_id, step_id
        // and trace_id leaves i = 1 | 2 | 4 = 7, and the other nine fields stay null.
        int i = 0;
        String blobRef = null;
        Boolean isLastStep = null;
        Boolean isFirstStep = null;
        String stepId = null;
        String toStepId = null;
        String experimentId = null;
        String entryReason = null;
        boolean reading = true;
        while (reading) {
            // Index -1 ends the loop. Indexes may arrive in any order, because each case fills
            // only its own local.
            int index = composite.j(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    workflowId = composite.n(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    stepId = composite.n(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    // Each nullable element passes its current local to y and stores what y
                    // returns. If an index repeats, the local is replaced and its bit, already
                    // set, stays set.
                    traceId = (String) composite.y(desc, 2, StringSerializer.INSTANCE, traceId);
                    i |= 4;
                    break;
                case 3:
                    fromStepId = (String) composite.y(desc, 3, StringSerializer.INSTANCE, fromStepId);
                    i |= 8;
                    break;
                case 4:
                    toStepId = (String) composite.y(desc, 4, StringSerializer.INSTANCE, toStepId);
                    i |= 16;
                    break;
                case 5:
                    entryReason = (String) composite.y(desc, 5, StringSerializer.INSTANCE, entryReason);
                    i |= 32;
                    break;
                case 6:
                    isFirstStep = (Boolean) composite.y(desc, 6, BooleanSerializer.INSTANCE, isFirstStep);
                    i |= 64;
                    break;
                case 7:
                    isLastStep = (Boolean) composite.y(desc, 7, BooleanSerializer.INSTANCE, isLastStep);
                    i |= 128;
                    break;
                case 8:
                    experimentId = (String) composite.y(desc, 8, StringSerializer.INSTANCE, experimentId);
                    i |= 256;
                    break;
                case 9:
                    experimentVariant = (String) composite.y(desc, 9, StringSerializer.INSTANCE, experimentVariant);
                    i |= 512;
                    break;
                case 10:
                    blobRef = (String) composite.y(desc, 10, StringSerializer.INSTANCE, blobRef);
                    i |= 1024;
                    break;
                case 11:
                    fallbackOriginalStepId = (String) composite.y(desc, 11, StringSerializer.INSTANCE, fallbackOriginalStepId);
                    i |= 2048;
                    break;
                default:
                    // An index outside 0..11 goes to Assertions.unknownField, and this path
                    // returns before b(desc) is reached.
                    Assertions.unknownField(index);
                    return null;
            }
        }
        // b(desc) pairs with the c(desc) call at the start and is reached only after index -1.
        composite.b(desc);
        // The constructor arguments run in index order after the mask, not in the order the locals
        // are declared.
        return new WorkflowProperties(i, workflowId, stepId, traceId, fromStepId, toStepId, entryReason, isFirstStep, isLastStep, experimentId, experimentVariant, blobRef, fallbackOriginalStepId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WorkflowProperties workflowProperties = (WorkflowProperties) value;
        SerialDescriptor desc = WorkflowsPropertiesSerializer.descriptor;
        CompositeEncoder composite = encoder.c(desc);
        // Elements 0 and 1 are written unconditionally with x.
        composite.x(desc, 0, workflowProperties.workflowId);
        composite.x(desc, 1, workflowProperties.stepId);
        // Each optional element is written when f(desc) returns true or its value is non-null.
        // When f returns false, a null trace_id is left out entirely.
        if (composite.f(desc) || workflowProperties.traceId != null) {
            composite.A(desc, 2, StringSerializer.INSTANCE, workflowProperties.traceId);
        }
        if (composite.f(desc) || workflowProperties.fromStepId != null) {
            composite.A(desc, 3, StringSerializer.INSTANCE, workflowProperties.fromStepId);
        }
        if (composite.f(desc) || workflowProperties.toStepId != null) {
            composite.A(desc, 4, StringSerializer.INSTANCE, workflowProperties.toStepId);
        }
        if (composite.f(desc) || workflowProperties.entryReason != null) {
            composite.A(desc, 5, StringSerializer.INSTANCE, workflowProperties.entryReason);
        }
        if (composite.f(desc) || workflowProperties.isFirstStep != null) {
            composite.A(desc, 6, BooleanSerializer.INSTANCE, workflowProperties.isFirstStep);
        }
        if (composite.f(desc) || workflowProperties.isLastStep != null) {
            composite.A(desc, 7, BooleanSerializer.INSTANCE, workflowProperties.isLastStep);
        }
        if (composite.f(desc) || workflowProperties.experimentId != null) {
            composite.A(desc, 8, StringSerializer.INSTANCE, workflowProperties.experimentId);
        }
        if (composite.f(desc) || workflowProperties.experimentVariant != null) {
            composite.A(desc, 9, StringSerializer.INSTANCE, workflowProperties.experimentVariant);
        }
        if (composite.f(desc) || workflowProperties.blobRef != null) {
            composite.A(desc, 10, StringSerializer.INSTANCE, workflowProperties.blobRef);
        }
        if (composite.f(desc) || workflowProperties.fallbackOriginalStepId != null) {
            composite.A(desc, 11, StringSerializer.INSTANCE, workflowProperties.fallbackOriginalStepId);
        }
        // Runs after all ten optional checks and pairs with the c(desc) call at the start.
        composite.b(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array from KotlinxHelpers rather than allocating a new one.
        return KotlinxHelpers.EMPTY_SERIALIZERS;
    }
}
