/*
 * Encodes an analytics event by writing its timestamp, type, app, device, log and rollouts fields,
 * in that order, to an ObjectWriter, each under its own named field descriptor. The descriptors
 * and the single INSTANCE are static and hold no per-call state, so one encoder serves every
 * event.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder {
    public static final SessionEventEncoder INSTANCE=new SessionEventEncoder();
    public static final FieldDescriptor TIMESTAMP_DESCRIPTOR=FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_DESCRIPTOR = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_DESCRIPTOR=FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_DESCRIPTOR = FieldDescriptor.of("log");
    public static final FieldDescriptor ROLLOUTS_DESCRIPTOR = FieldDescriptor.of("rollouts");

    @Override
    public final void encode(Object obj,Object obj1) throws IOException {
        // obj must be an AnalyticsEventData, since every field is read after a cast to that type;
        // any other object throws ClassCastException.
        AnalyticsEvent oldBaseEvent = (AnalyticsEvent)obj;
        // obj1 is the writer that receives the fields; each add pairs a descriptor with the value
        // read from the event.
        ObjectWriter objectEncoderContext = (ObjectWriter)obj1;
        long timestampInMillis=((AnalyticsEventData)oldBaseEvent).timestamp;
        objectEncoderContext.add(TIMESTAMP_DESCRIPTOR,timestampInMillis);
        AnalyticsEventData oldBaseEvent2=(AnalyticsEventData)oldBaseEvent;
        String str=oldBaseEvent2.type;
        objectEncoderContext.add(TYPE_DESCRIPTOR,str);
        objectEncoderContext.add(APP_DESCRIPTOR,oldBaseEvent2.app);
        objectEncoderContext.add(DEVICE_DESCRIPTOR,oldBaseEvent2.device);
        objectEncoderContext.add(LOG_DESCRIPTOR,oldBaseEvent2.log);
        objectEncoderContext.add(ROLLOUTS_DESCRIPTOR,oldBaseEvent2.rollouts);
    }
}
