package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The view holder of a team button in the team filter.
 */
public final class TeamButtonHolder extends RecyclerView.ViewHolder {
    public final MaterialButton button;

    public TeamButtonHolder(MaterialButton button) {
        super(button);
        this.button = button;
    }
}
