package unnamed;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.models.ChatData;

import org.json.JSONArray;

import java.util.Iterator;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 7: a further page of older chat messages arrived for the ChatFragment in target; the ones
 * not shown yet are added at the end of its list. Kind 8: the most valuable teams arrived for the
 * StatusFragment in target (its teams table). Kind 26: interaction with a mediated native ad
 * (target is its native ad mapper) is reported to the mediation callback.
 */
public final class ErrorHandler2 implements OnSuccessListener<Object>, PAGNativeAdInteractionListener, Callback {
    public final Object target;
    public final byte kind;

    public ErrorHandler2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ChatFragment fragment = (ChatFragment) target;
        SnapshotChildren children = ((SnapshotResult) result).getChildren();
        int start = fragment.listItems.size();
        Iterator iterator = children.iterator;
        while (iterator.hasNext()) {
            ChildEntry entry = (ChildEntry) iterator.next();
            boolean shown = false;
            for (Object item : fragment.listItems) {
                if (entry.key.name.equals(((ChatData) item)._getChatId())) {
                    shown = true;
                    break;
                }
            }
            if (!shown) {
                ChatData data = (ChatData) ValueMapper.convert(ChatData.class, entry.node.getValue());
                data._setChatId(entry.key.name);
                fragment.listItems.add(data);
                fragment.lastUpdateTime = data.getTime();
            }
        }
        int added = fragment.listItems.size() - start;
        if (added > 0) {
            fragment.messageAdapter.notifyItemRangeInserted(start, added);
        } else {
            // nothing older is left
            fragment.reachedLimit = true;
        }
        fragment.loadingMore = false;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // Only a successful response is shown; a failure is kept in lastError and printed.
            if (response.isSuccessful()) {
                ((StatusFragment) this.target).populateTopTable(new JSONArray(((ResponseBody) response.body()).string()), true);
            }
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onAdClicked() {
        PangleNativeAdMapper mapper = (PangleNativeAdMapper) target;
        if (mapper.adCallback != null) {
            mapper.adCallback.reportAdClicked();
        }
    }

    @Override
    public final void onAdShowed() {
        PangleNativeAdMapper mapper = (PangleNativeAdMapper) target;
        if (mapper.adCallback != null) {
            mapper.adCallback.reportAdImpression();
        }
    }

    @Override
    public final void onAdDismissed() {
    }
}
