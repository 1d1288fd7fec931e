// Stand-in for WorkManager's Room type converters as the merged build names them (WorkStateMapper): a work state as its stored number, output data as stored bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public final class WorkStateMapper {
    private WorkStateMapper() {
    }

    // States are stored by their position in declaration order.
    public static int stateToInt(Object state) {
        if (state instanceof Enum) {
            return ((Enum) state).ordinal();
        }
        throw new IllegalArgumentException("Could not convert " + state + " to int");
    }

    // The entry count, then each key and value as text.
    public static byte[] toBytes(OutputData data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Object entry : data.values.entrySet()) {
                out.writeUTF(String.valueOf(((Map.Entry) entry).getKey()));
                out.writeUTF(String.valueOf(((Map.Entry) entry).getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // The ids of the payloads a sync state holds, in order.
    public static Iterable<String> ids(SyncState state) {
        return new java.util.ArrayList<>(state.payloads.keySet());
    }
}
