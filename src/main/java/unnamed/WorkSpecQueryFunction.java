/*
 * Applies one of three operations chosen by a byte kind, each driven by a single stored timestamp.
 * Kind 0 writes the timestamp as the last-enqueue value on a write statement, kind 1 reads back
 * the work specs enqueued since it, and any other kind hands it to a static helper. The read path
 * prepares one SQL query, binds the timestamp and resolves every column position by name. It then
 * steps through the rows, converting integer codes and blobs into enums, data bundles, network
 * settings and content triggers, and builds a Constraints and a WorkSpec for each row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkSpecQueryFunction implements ValueFunction {
    public final byte kind;
    public final long sinceTime;

    public WorkSpecQueryFunction(byte kind, long sinceTime) {
        this.kind = kind;
        this.sinceTime = sinceTime;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        long sinceTime = this.sinceTime;
        switch (kind) {
            // Kind 0 stores the timestamp as the statement's last-enqueue value and yields null.
            case 0:
                ((WriteStatement) obj).setLong(WorkSpecKeys.LAST_ENQUEUE_TIME, sinceTime);
                return null;
            case 1:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                // getClass throws NullPointerException on a null database before any statement is
                // prepared.
                sqlDatabase.getClass();
                // The >= keeps rows enqueued exactly at sinceTime, only state codes 2, 3 and 5
                // qualify, and DESC puts the most recent enqueue first.
                SqlStatement prepare = sqlDatabase.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    // Parameter index 1 binds the query's single placeholder.
                    prepare.bindLong(1, sinceTime);
                    // Column positions are looked up by name once, before stepping, so the row
                    // loop reads by position and does not depend on the column order that SELECT *
                    // returns.
                    int columnIndex = StringFormatter2.getColumnIndex(prepare, "id");
                    int columnIndex2 = StringFormatter2.getColumnIndex(prepare, "state");
                    int columnIndex3 = StringFormatter2.getColumnIndex(prepare, "worker_class_name");
                    int columnIndex4 = StringFormatter2.getColumnIndex(prepare, "input_merger_class_name");
                    int columnIndex5 = StringFormatter2.getColumnIndex(prepare, "input");
                    int columnIndex6 = StringFormatter2.getColumnIndex(prepare, "output");
                    int columnIndex7 = StringFormatter2.getColumnIndex(prepare, "initial_delay");
                    int columnIndex8 = StringFormatter2.getColumnIndex(prepare, "interval_duration");
                    int columnIndex9 = StringFormatter2.getColumnIndex(prepare, "flex_duration");
                    int columnIndex10 = StringFormatter2.getColumnIndex(prepare, "run_attempt_count");
                    int columnIndex11 = StringFormatter2.getColumnIndex(prepare, "backoff_policy");
                    int columnIndex12 = StringFormatter2.getColumnIndex(prepare, "backoff_delay_duration");
                    int columnIndex13 = StringFormatter2.getColumnIndex(prepare, "last_enqueue_time");
                    int columnIndex14 = StringFormatter2.getColumnIndex(prepare, "minimum_retention_duration");
                    int columnIndex15 = StringFormatter2.getColumnIndex(prepare, "schedule_requested_at");
                    int columnIndex16 = StringFormatter2.getColumnIndex(prepare, "run_in_foreground");
                    int columnIndex17 = StringFormatter2.getColumnIndex(prepare, "out_of_quota_policy");
                    int columnIndex18 = StringFormatter2.getColumnIndex(prepare, "period_count");
                    int columnIndex19 = StringFormatter2.getColumnIndex(prepare, "generation");
                    int columnIndex20 = StringFormatter2.getColumnIndex(prepare, "next_schedule_time_override");
                    int columnIndex21 = StringFormatter2.getColumnIndex(prepare, "next_schedule_time_override_generation");
                    int columnIndex22 = StringFormatter2.getColumnIndex(prepare, "stop_reason");
                    int columnIndex23 = StringFormatter2.getColumnIndex(prepare, "trace_tag");
                    int columnIndex24 = StringFormatter2.getColumnIndex(prepare, "backoff_on_system_interruptions");
                    int columnIndex25 = StringFormatter2.getColumnIndex(prepare, "required_network_type");
                    int columnIndex26 = StringFormatter2.getColumnIndex(prepare, "required_network_request");
                    int columnIndex27 = StringFormatter2.getColumnIndex(prepare, "requires_charging");
                    int columnIndex28 = StringFormatter2.getColumnIndex(prepare, "requires_device_idle");
                    int columnIndex29 = StringFormatter2.getColumnIndex(prepare, "requires_battery_not_low");
                    int columnIndex30 = StringFormatter2.getColumnIndex(prepare, "requires_storage_not_low");
                    int columnIndex31 = StringFormatter2.getColumnIndex(prepare, "trigger_content_update_delay");
                    int columnIndex32 = StringFormatter2.getColumnIndex(prepare, "trigger_max_content_delay");
                    int columnIndex33 = StringFormatter2.getColumnIndex(prepare, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String string = prepare.getString(columnIndex);
                        // States, backoff policies, quota policies and network types are stored as
                        // integer codes and mapped back through WorkStateMapper; input, output,
                        // the network request and the triggers come from blobs.
                        WorkStateUpdater workState = WorkStateMapper.toWorkState((int) prepare.getLong(columnIndex2));
                        String string2 = prepare.getString(columnIndex3);
                        String string3 = prepare.getString(columnIndex4);
                        byte[] blob = prepare.getBlob(columnIndex5);
                        DataBundle dataBundle = DataBundle.EMPTY;
                        DataBundle data = WorkStateMapper.toData(blob);
                        DataBundle data2 = WorkStateMapper.toData(prepare.getBlob(columnIndex6));
                        long j = prepare.getLong(columnIndex7);
                        long j2 = prepare.getLong(columnIndex8);
                        long j3 = prepare.getLong(columnIndex9);
                        int i = (int) prepare.getLong(columnIndex10);
                        BackoffPolicy backoffPolicy = WorkStateMapper.toBackoffPolicy((int) prepare.getLong(columnIndex11));
                        long j4 = prepare.getLong(columnIndex12);
                        long j5 = prepare.getLong(columnIndex13);
                        long j6 = prepare.getLong(columnIndex14);
                        long j7 = prepare.getLong(columnIndex15);
                        // Flag columns hold integers, and any nonzero value reads as true.
                        boolean z = ((int) prepare.getLong(columnIndex16)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkStateMapper.toOutOfQuotaPolicy((int) prepare.getLong(columnIndex17));
                        int i2 = (int) prepare.getLong(columnIndex18);
                        int i3 = (int) prepare.getLong(columnIndex19);
                        long j8 = prepare.getLong(columnIndex20);
                        int i4 = (int) prepare.getLong(columnIndex21);
                        int i5 = (int) prepare.getLong(columnIndex22);
                        // trace_tag and backoff_on_system_interruptions are nullable, so isNull is
                        // checked first and a stored null stays null rather than turning into a
                        // default value.
                        String string4 = prepare.isNull(columnIndex23) ? null : prepare.getString(columnIndex23);
                        Number number = prepare.isNull(columnIndex24) ? null : Integer.valueOf((int) prepare.getLong(columnIndex24));
                        // A null flag becomes a null Boolean, which keeps unset distinct from
                        // false.
                        Boolean valueOf = number != null ? Boolean.valueOf(number.intValue() != 0) : null;
                        NetworkType networkType = WorkStateMapper.toNetworkType((int) prepare.getLong(columnIndex25));
                        NetworkRequest networkRequest = WorkStateMapper.toNetworkRequest(prepare.getBlob(columnIndex26));
                        boolean z2 = ((int) prepare.getLong(columnIndex27)) != 0;
                        boolean z3 = ((int) prepare.getLong(columnIndex28)) != 0;
                        boolean z4 = ((int) prepare.getLong(columnIndex29)) != 0;
                        boolean z5 = ((int) prepare.getLong(columnIndex30)) != 0;
                        long j9 = prepare.getLong(columnIndex31);
                        long j10 = prepare.getLong(columnIndex32);
                        LinkedHashSet contentUriTriggers = WorkStateMapper.toContentUriTriggers(prepare.getBlob(columnIndex33));
                        // Constraints collects the row's network, charging, idle, battery, storage
                        // and content-trigger columns.
                        Constraints constraints = new Constraints(networkRequest, networkType, z2, z3, z4, z5, j9, j10, contentUriTriggers);
                        // Arguments are positional, and many neighbours share a type, such as the
                        // run of long durations, so a swapped pair would still compile; keep the
                        // order matched to the WorkSpec constructor.
                        arrayList.add(new WorkSpec(string, workState, string2, string3, data, data2, j, j2, j3, constraints, i, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, i2, i3, j8, i4, i5, string4, valueOf));
                    }
                    // When no rows match, the result is an empty list, not null.
                    return arrayList;
                } finally {
                    // The statement is closed on every exit, including when a mapper throws
                    // partway through a row.
                    prepare.close();
                }
            default:
                // Any other kind passes the timestamp and the argument to a static helper and
                // returns its result.
                return com.inmobi.media.r.a(sinceTime, (com.inmobi.media.b8) obj);
        }
    }
}
