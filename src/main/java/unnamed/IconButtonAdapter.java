/*
 * RecyclerView adapter that shows one outlined MaterialButton per entry in the shared store's team
 * array, labelled with the team icon above its short name. onCreateViewHolder builds a full-width
 * button of fixed height, and onBindViewHolder fills it from the team JSON at that position. A
 * team counts as selected when its short name is in selectedNames. Selected teams get a filled
 * secondary-container look, and the rest get a 1dp stroke, a transparent background and a dimmed
 * icon. Each button's click and long-click listeners receive the same selection list, callback and
 * preview image as the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class IconButtonAdapter extends RecyclerView.Adapter {
    public final BottomSheetActivity context;
    public final float buttonHeight;
    public final float iconSize;
    /**
     * Short names of the selected teams, matched by name rather than id when binding.
     */
    public final ArrayList selectedNames;
    public final ChipInfo callback;
    public final ImageView previewImage;

    public IconButtonAdapter(BottomSheetActivity context, float buttonHeight, float iconSize, ArrayList selectedNames, ChipInfo callback, ImageView previewImage) {
        this.context = context;
        this.buttonHeight = buttonHeight;
        this.iconSize = iconSize;
        this.selectedNames = selectedNames;
        this.callback = callback;
        this.previewImage = previewImage;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the store on every call, so it tracks the store's current team
        // array.
        return AppDataStore.instance.getTeams().length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int resId;
        TeamButtonHolder teamHolder = (TeamButtonHolder) holder;
        JSONObject teamData = AppDataStore.instance.getTeams().optJSONObject(position);
        String teamName = teamData.optString("short_name");

        resId = teamData.optInt("id");
        Context ctx = context;
        // mutate gives this button its own drawable state, so the bounds and alpha set below do
        // not leak to other users of the same drawable.
        Drawable teamIcon = AppDataStore.loadDensityDrawable(ctx, resId, 2).mutate();
        int iconHeight = (int) iconSize;
        // Scales the width to keep the icon's aspect ratio: with iconSize 48 and an intrinsic size
        // of 100x50, the bounds are 96 by 48.
        int iconWidth = iconHeight * teamIcon.getIntrinsicWidth() / teamIcon.getIntrinsicHeight();
        teamIcon.setBounds(0, 0, iconWidth, iconHeight);

        StyledTextBuilder builder = new StyledTextBuilder();
        CustomSpan[] spans = new CustomSpan[1];
        DrawableSpan drawableSpan = new DrawableSpan(teamIcon, (byte) 3);
        spans[0] = new CustomSpan(drawableSpan);
        // The span is attached to the single character "X", and the newline puts the short name on
        // a line below the icon.
        builder.appendStyled("X", spans);
        builder.appendText("\n");
        builder.appendText(teamName);

        teamHolder.button.setText(builder);
        MaterialButton teamButton = teamHolder.button;
        JSONObject teamObj = teamData;
        teamButton.setContentDescription(teamObj.optString("name"));

        if (selectedNames.contains(teamName)) {
            teamButton.setStrokeWidth(0);
            teamButton.setBackgroundColor(ctx.getColor(AppDataStore.secondaryContainerColorRes));
            teamButton.setTextColor(ctx.getColor(AppDataStore.onSecondaryContainerColorRes));
        } else {
            teamButton.setStrokeWidth((int) AppUiUtils.dpToPx(ctx, 1));
            teamButton.setBackgroundColor(0);
            teamButton.setTextColor(ctx.getColor(R.color.neutralTextColor));
            // An alpha of 138 out of 255, about 54%, dims the icon of unselected teams.
            teamIcon.setAlpha(138);
        }

        // The tag stores the adapter position this button was last bound to.
        teamButton.setTag(position);

        teamButton.setOnClickListener(new ClickHandler(this, selectedNames, teamName, callback, previewImage, (byte) 3));

        teamButton.setOnLongClickListener(new LeagueLongClickListener(this, selectedNames, teamName, callback, previewImage));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialButton imageButton = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
        // A width of -1 is MATCH_PARENT. Half the store padding goes on each side, so a padding of
        // 16 gives 8px left and right.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerLayoutParams(-1, (int) buttonHeight);
        int padding = AppDataStore.padding / 2;
        layoutParams.setMargins(padding, 0, padding, 0);
        imageButton.setLayoutParams(layoutParams);
        imageButton.setPadding(0, 0, 0, 0);
        // Gravity value 17 is CENTER, which is CENTER_HORIZONTAL 1 combined with CENTER_VERTICAL
        // 16.
        imageButton.setGravity(17);
        // Unit 0 is COMPLEX_UNIT_PX, so baseTextSize is taken as raw pixels.
        imageButton.setTextSize(0, AppDataStore.baseTextSize);
        TeamButtonHolder viewHolder = new TeamButtonHolder(imageButton);
        return viewHolder;
    }
}
