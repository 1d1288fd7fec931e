package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments. A page builds its view in the two-argument
 * onCreateView(inflater, container) and reaches its activity through getHostActivity().
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** Builds the page's view; a page without a view of its own returns null. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The activity the page is shown in; null while the page is not attached. */
    public final BottomSheetActivity getHostActivity() {
        return (BottomSheetActivity) getActivity();
    }

    /** The context of the host activity; null while the page is not attached. */
    public final Context getHostContext() {
        return getContext();
    }

    /** True while the page is attached to its activity. */
    public final boolean isAttached() {
        return isAdded();
    }

    /** True while the page is resumed, that is, shown to the user. */
    public final boolean isActive() {
        return isResumed();
    }
}
