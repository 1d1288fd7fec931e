/*
 * Converts a branch record of type f56 to and from an encoded form through a two-element
 * descriptor, with routes at index 0 and fallback_step_id at index 1. Both directions open a
 * structure on the descriptor, handle the elements by index, and close it with b.
 */
package unnamed;

import java.util.List;

public final class BranchSerializer implements c72 {

    public static final BranchSerializer INSTANCE = new BranchSerializer();
    private static final bl4 descriptor;

    static {
        hu3 recordclassdescriptor = new hu3("com.revenuecat.purchases.common.workflows.WorkflowTriggerAction.Branch", INSTANCE, 2);
        recordclassdescriptor.k("routes", false);
        recordclassdescriptor.k("fallback_step_id", false);
        descriptor = recordclassdescriptor;
    }

    @Override
    public final dr2[] childSerializers() {
        // Index 0 uses the lazily created serializer in f56.c[0], the same one used when reading
        // and writing routes.
        return new dr2[]{(dr2) f56.c[0].getValue(), wz4.a};
    }

    @Override
    public final Object deserialize(z31 input) {
        bl4 classdescriptor = BranchSerializer.descriptor;
        pn0 decoder = input.c(classdescriptor);
        yt2 lazyserializer = f56.c[0];

        boolean flag = true;
        int i = 0;
        List list = null;
        String s = null;

        // Reads element indices until -1 marks the end, so the two fields may arrive in either
        // order.
        while (flag) {
            int j = decoder.j(classdescriptor);

            if (j != -1) {
                if (j != 0) {
                    if (j == 1) {
                        s = decoder.n(classdescriptor, 1);
                        // The mask i records which fields were seen: routes adds 1 and
                        // fallback_step_id adds 2, so reading both gives i = 3, which f56
                        // receives.
                        i |= 2;
                    } else {
                        // Any other index is handed to m96.c, and deserialization returns null.
                        m96.c(j);
                        return null;
                    }
                } else {
                    list = (List) decoder.s(classdescriptor, 0, (dr2) lazyserializer.getValue(), list);
                    i |= 1;
                }
            } else {
                flag = false;
            }
        }

        decoder.b(classdescriptor);
        return new f56(i, list, s);
    }

    @Override
    public final bl4 getDescriptor() {
        return BranchSerializer.descriptor;
    }

    @Override
    public final dr2[] typeParametersSerializers() {
        return xh6.c;
    }

    @Override
    public final void serialize(dj1 output, Object object) {
        f56 branch = (f56) object;

        bl4 classdescriptor = BranchSerializer.descriptor;
        qn0 encoder2 = output.c(classdescriptor);

        encoder2.p(classdescriptor, 0, (dr2) f56.c[0].getValue(), branch.a);
        encoder2.x(classdescriptor, 1, branch.b);
        encoder2.b(classdescriptor);
    }
}
