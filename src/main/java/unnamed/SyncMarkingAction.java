/*
 * Three-argument callback that runs extra steps when the sync flag is SHOULD_BE_MARKED_SYNCED. In
 * that case it registers a parsed key with the data source's callback holder if shouldMarkSynced
 * is set, and logs value, attributes and a list parsed from the JSON. It then passes the same
 * three arguments to the wrapped delegate and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SyncMarkingAction implements Invoker {

    public final boolean shouldMarkSynced;
    public final SyncDataHolder dataSource;
    public final String key;
    public final String value;
    public final Map attributes;
    public final Invoker delegate;

    public SyncMarkingAction(boolean shouldMarkSynced, SyncDataHolder dataSource,
                             String key, String value, Map attributes, Invoker delegate) {
        this.shouldMarkSynced = shouldMarkSynced;
        this.dataSource = dataSource;
        this.key = key;
        this.value = value;
        this.attributes = attributes;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ConsentEvent consentEvent = (ConsentEvent) o1;
        SyncFlag syncFlag = (SyncFlag) o2;
        JSONObject json = (JSONObject) o3;
        // The getClass calls throw a NullPointerException right away if either argument is null.
        consentEvent.getClass();
        syncFlag.getClass();
        if (syncFlag == SyncFlag.SHOULD_BE_MARKED_SYNCED) {
            if (shouldMarkSynced) {
                ((CallbackHolder) dataSource.callbackHolder).register(ThemeAttrs.parseKey(key));
            }
            Logger3 logger = (Logger3) dataSource.logger;
            List list = ThemeAttrs.parseList(json);
            logger.log(value, attributes, list);
        }
        // The delegate runs for every flag value, not only when marking.
        delegate.invoke(consentEvent, syncFlag, json);
        return Unit.INSTANCE;
    }
}
