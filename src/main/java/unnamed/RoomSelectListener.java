package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Kind 0: a room picked in ChatFragment's room spinner (0 English, 1 global, 2 league invites).
 * Only a room other than the current one is opened.
 */
public final class RoomSelectListener implements AdapterView.OnItemSelectedListener {
    public final ChatFragment fragment;
    public final byte kind;

    public RoomSelectListener(ChatFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ChatChannel room = position == 1 ? ChatChannel.GLOBAL : position == 2 ? ChatChannel.INVITES : ChatChannel.ENGLISH;
        if (fragment.currentRoom != null && fragment.currentRoom != room) {
            fragment.setRoom(room);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
