package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Shares the team of the my-team tab; kind picks how: 0 as a picture of the pitch, 1 as text.
 */
public final class ShareActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final PickTeamFragment fragment;
    public final ActivityMain activity;

    public ShareActionListener(PickTeamFragment fragment, ActivityMain activity, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PickTeamFragment fragment = this.fragment;
        ActivityMain activity = this.activity;
        switch (this.kind) {
            case 0: {
                View pitch = fragment.gridView;
                if (pitch == null || pitch.getWidth() == 0 || pitch.getHeight() == 0) return true;
                Bitmap bitmap = Bitmap.createBitmap(pitch.getWidth(), pitch.getHeight(), Bitmap.Config.ARGB_8888);
                pitch.draw(new Canvas(bitmap));
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, activity.getString(R.string.menu_share_team), null);
                if (path == null) return true;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.menu_share_team)));
                AppDataStore.logAnalyticsEvent(null, "share_team_image");
                return true;
            }
            case 1:
                AppUiUtils.shareTeam(activity, fragment.playerCells, AppDataStore.instance.getEntry(), fragment.currentGameweek, "", false);
                return true;
            default:
                return false;
        }
    }
}
