/*
 * Shows one player slot as a cell with a team shirt, a name strip, a value strip, up to three rows
 * of fixture blocks, and captain, injury, dream team and substitution icons. The cell's state
 * lives in a CellData object set through setImageCellData. Nearly every setter and getter reads it
 * through getImageCellData, so it must be set before any of them run. Each setter writes one field
 * into that CellData and then refreshes the matching view. setText2 also rebuilds the value strip
 * from the store's element JSON according to displayMode, then refreshes the text fitting,
 * marquee, text colour, content description and background in that order. As a drag source and
 * host, the cell decides which cells accept a dragged cell and highlights them. On a drop it
 * copies the dragged cell's data and adjusts counters on the owning PickTeamFragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.AutoSizeableTextView;
import com.google.android.material.color.MaterialColors;

public final class PlayerCellView extends LinearLayout implements DragSource, DragHost {

	/**
	 * Root of the inflated cell layout; its paddings become the insets of the highlight drawn by
	 * setCellBackground.
	 */
	public LinearLayout layout;

	/**
	 * Holds the shirt drawable loaded by updateTeamShirt; bindCellData clears it when the incoming
	 * cell has a negative position.
	 */
	public ImageView teamBadge;

	public TextView nameText;

	/**
	 * Backing data for every getter and setter below; nothing in this class creates it, so
	 * setImageCellData must be called first.
	 */
	public CellData imageCellData;

	/**
	 * Read from a dimension resource when the view is constructed; it rounds the highlight, the
	 * name strip's top corners, and the bottom corners of the value strip, fixture holder and
	 * fixture blocks.
	 */
	public final float cornerRadius = getResources().getDimension(R.dimen.image_cell_radius);

	// the parent fragment
	public BaseFragment selection;

	/**
	 * Fixed at construction: always true for the (Context, int) constructor, otherwise taken from
	 * AppDataStore.isAltTheme(). When true, the name and value strips get a 1dp divider-coloured
	 * stroke.
	 */
	public final boolean strokeEnabled;

	public TextView valueText;

	/**
	 * Colour int for valueText; setText2 resets it to actionColorRes on every call, and the
	 * PRICE_CHANGES mode may replace it.
	 */
	public int text2Color;

	/**
	 * setText2 builds a custom stat only when this is non-null and differs from lastDisplayMode;
	 * when the two are equal, the raw infoText is shown.
	 */
	public DisplayMode displayMode;

	public DisplayMode lastDisplayMode;

	public CellData getImageCellData() {
		return imageCellData;
	}

	/**
	 * Holds the three rows fdr1, fdr2 and fdr3 in that order; setPlayerId fills one row per
	 * upcoming round. The list is raw, so each element is cast back to LinearLayout.
	 */
	public ArrayList fdrRows;

	public View fdrLayout;

	public float getRadius() {
		return cornerRadius;
	}

	/**
	 * A colour resource id, not a colour int; 0 means no colour has been set yet, and
	 * updateBackground then does nothing.
	 */
	public int backgroundColor;

	/**
	 * Share of the value strip covered by the price-change fill, from 0 to 1; only the
	 * PRICE_CHANGES mode of setText2 sets it above 0.
	 */
	public float priceChangeFraction;

	public int accentColor;

	/**
	 * Rebuilds valueText's background from backgroundColor, adding a clip-filled accent layer when
	 * priceChangeFraction is positive. For example, a fraction of 0.37 gives level 3700 out of
	 * ClipDrawable's 10000, so the accent fills 37% of the width from the start edge.
	 */
	public final void updateBackground() {
		// Resource id 0 is not a valid colour resource, so returning here keeps getColor from
		// being called with it.
		if (backgroundColor == 0) {
			return;
		}

		final int bg = getContext().getColor(backgroundColor);

		// create a proper Drawable for the base background
		Drawable baseBg;
		// Stays 0 without a stroke, so the layer inset below is then 0 on every side.
		int strokeWidthDp = 0;
		if (strokeEnabled) {
			GradientDrawable strokeBg = new GradientDrawable();
			strokeBg.setColor(bg);
			strokeWidthDp = (int) AppUiUtils.dpToPx(getContext(), 1);
			strokeBg.setStroke(strokeWidthDp, AppUiUtils.getDividerColor(getContext()));
			baseBg = strokeBg;
		} else {
			baseBg = new ColorDrawable(bg);
		}

		// setText2 resets the fraction to 0 on every call, so any mode other than PRICE_CHANGES
		// ends here with the plain background.
		if (priceChangeFraction <= 0) {
			// no price change data — simple background, no clip layer
			valueText.setBackground(baseBg);
			return;
		}

		// price change data — layered background with clip
		ColorDrawable fillColor = new ColorDrawable(accentColor);
		ClipDrawable fill = new ClipDrawable(
				fillColor, Gravity.START, ClipDrawable.HORIZONTAL);
		fill.setLevel(Math.round(priceChangeFraction * 10000));

		// Layer 0 is the base and layer 1 the fill, so the fill is drawn over the base colour.
		LayerDrawable layers = new LayerDrawable(new Drawable[]{baseBg, fill});
		// keep the clip layer inside the stroke
		layers.setLayerInset(1, strokeWidthDp, strokeWidthDp, strokeWidthDp, strokeWidthDp);
		valueText.setBackground(layers);
	}

	public ImageView captainIcon;

	public View subLayout;

	public View subBackground;

	/**
	 * The private getters below read straight from imageCellData and throw NullPointerException if
	 * it has not been set.
	 */
	private boolean getCaptain() {
		return getImageCellData().isCaptain;
	}

	public int getCellNumber() {
		return getImageCellData().position;
	}

	private boolean getDreamTeam() {
		return getImageCellData().inDreamTeam;
	}

	private boolean getEmpty() {
		return getImageCellData().empty;
	}

	private int getInjured() {
		return getImageCellData().chanceOfPlaying;
	}

	public int getPlayerId() {
		return getImageCellData().elementId;
	}

	private int getPlayertype() {
		return getImageCellData().elementType;
	}

	public int getTeamid() {
		return getImageCellData().teamId;
	}

	private CharSequence getText2() {
		return getImageCellData().infoText;
	}

	private boolean getViceCaptain() {
		return getImageCellData().isViceCaptain;
	}

	public ImageView dreamTeamIcon;

	public ImageView injuryIcon;

	/**
	 * The int argument only selects this overload; its value is not read, and the stroke is always
	 * enabled.
	 */
	public PlayerCellView(Context context, int i) {
		super(context);

		strokeEnabled = true;

		initViews(context);
	}

	public PlayerCellView(Context context) {
		super(context);

		strokeEnabled = AppDataStore.isAltTheme();

		initViews(context);
	}

	/**
	 * Only this constructor sets selection. The drag methods and bindCellData cast selection to
	 * PickTeamFragment, and setCaptain checks its type, so cells built by the other constructors
	 * must not reach those paths.
	 */
	public PlayerCellView(BaseFragment frag) {
		super(frag.getHostContext());

		strokeEnabled = AppDataStore.isAltTheme();

		selection = frag;

		initViews(selection.getHostContext());
	}

	/**
	 * Delta 0 gives the plain value. A negative delta is shown as "-" plus its absolute value, in
	 * the negativeTextColorRes colour at 85% size. A positive one gets "+" and the
	 * positiveTextColorRes colour.
	 */
	public final StyledTextBuilder buildPointsText(int value, int delta) {
		// The value goes through insertDecimalPoint with flags true, true and the delta with
		// false, false. For example, value 55 and delta -2 give the text built from "55", followed
		// by " -" and the text built from "2", in the negative colour at 85% size.
		StyledTextBuilder builder = new StyledTextBuilder(
				AppUiUtils.insertDecimalPoint(String.valueOf(value), true, true));

		if (delta != 0) {
			String signedDelta = (delta > 0 ? "+" : "-") +
					AppUiUtils.insertDecimalPoint(String.valueOf(Math.abs(delta)), false, false);
			int deltaColor = getContext()
					.getColor(delta > 0 ? AppDataStore.positiveTextColorRes : AppDataStore.negativeTextColorRes);
			builder.appendStyled(" " + signedDelta,
					SpanFactory.foregroundColor(deltaColor),
					SpanFactory.relativeSize(0.85f));
		}

		return builder;
	}

	/**
	 * Decides whether this cell, as a drop target, accepts the dragged cell. It uses the
	 * fragment's lastLongClickPosition as the dragged position, the dragged player's type, this
	 * cell's position and type, and the counters chipSlotA, chipSlotB and transferStatus. Both
	 * casts throw ClassCastException for any other types. Empty targets are rejected except in the
	 * 22–24 swap rule and the final position 20 to 2 rule, which do not check emptiness.
	 */
	public final boolean isCompatibleWith(DragSource otherSource) {
		PlayerCellView otherCell = (PlayerCellView) otherSource;
		var frag = (PickTeamFragment) selection;

		// Dragging from position 2 onto a non-empty cell 20 is always accepted; the last line
		// handles the reverse direction.
		if (frag.lastLongClickPosition == 2 &&
				!getEmpty() && getCellNumber() == 20) {
			return true;
		}

		// From positions 1–19, only targets 22–24 can be accepted here. For example, a dragged
		// type 2 with chipSlotA 3 goes onto 23 only if 23 holds type 2, while chipSlotA 4 or 5
		// allows any type on 23. Position 0 is not covered by this block.
		if (frag.lastLongClickPosition > 0 &&
				frag.lastLongClickPosition < 20 &&
				!getEmpty()) {
			if (otherCell.getPlayertype() == 2) {
				if (
					(frag.chipSlotA == 3 &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25 &&
					// target is player of same type
					getPlayertype() == 2)
									||
					((frag.chipSlotA == 4 || frag.chipSlotA == 5) &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25))
					return true;
			}

			if (otherCell.getPlayertype() == 3) {
				if (
					(frag.chipSlotB == 2 &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25 &&
					// target is player of same type
					getPlayertype() == 3)
									||
					((frag.chipSlotB == 3 || frag.chipSlotB == 4 || frag.chipSlotB == 5) &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25))
					return true;
			}

			if (otherCell.getPlayertype() == 4) {
				if (
					(frag.transferStatus == 1 &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25 &&
					// target is player of same type
					getPlayertype() == 4)
									||
					((frag.transferStatus == 2 || frag.transferStatus == 3) &&
					// target is pos 22-24
					getCellNumber() > 21 && getCellNumber() < 25))
					return true;
			}
		}

		// From positions 22–24 into 5–19, each dragged type always reaches its own band: type 2
		// reaches 5–9, type 3 reaches 10–14, and type 4 reaches 15–19. Other bands open only when
		// their counter allows: 5–9 needs chipSlotA above 3, 10–14 needs chipSlotB above 2, and
		// 15–19 needs transferStatus above 1.
		if (frag.lastLongClickPosition > 21 &&
				frag.lastLongClickPosition < 25 &&
				!getEmpty()) {
			if (otherCell.getPlayertype() == 2) {
				if (
					frag.chipSlotB > 2 &&
					getCellNumber() > 9 && getCellNumber() < 15) return true;

				if (
					frag.transferStatus > 1 &&
					getCellNumber() > 14 && getCellNumber() < 20)
					return true;

				if (
					getCellNumber() > 4 && getCellNumber() < 10)
					return true;
			}

			if (otherCell.getPlayertype() == 3) {
				if (
					frag.chipSlotA > 3 &&
					getCellNumber() > 4 && getCellNumber() < 10) return true;

				if (
					frag.transferStatus > 1 &&
					getCellNumber() > 14 && getCellNumber() < 20)
					return true;

				if (
					getCellNumber() > 9 && getCellNumber() < 15)
					return true;
			}

			if (otherCell.getPlayertype() == 4) {
				if (
					frag.chipSlotB > 2 &&
					getCellNumber() > 9 && getCellNumber() < 15) return true;

				if (
					frag.chipSlotA > 3 &&
					getCellNumber() > 4 && getCellNumber() < 10) return true;

				if (
					getCellNumber() > 14 && getCellNumber() < 20)
					return true;
			}
		}

		// Any two different positions inside 22–24 can swap, whether or not the target is empty.
		if (frag.lastLongClickPosition < 25 &&
				frag.lastLongClickPosition > 21 &&
				// target is pos 22-24
				getCellNumber() > 21 && getCellNumber() < 25 &&
				// target position is different
				frag.lastLongClickPosition != getCellNumber())
			return true;

		return (frag.lastLongClickPosition == 20 && getCellNumber() == 2);
	}

	/**
	 * Copies data only, not views, into target; the substitution value set by setSub is not
	 * copied.
	 */
	public final void copyDataTo(CellData target) {
		target.empty = getEmpty();
		target.isCaptain = getCaptain();
		target.isViceCaptain = getViceCaptain();
		target.position = getCellNumber();
		target.inDreamTeam = getDreamTeam();
		target.chanceOfPlaying = getInjured();
		target.elementId = getPlayerId();
		target.elementType = getPlayertype();
		target.teamId = getTeamid();
		target.baseCost = getImageCellData().baseCost;
		target.priceStart = getImageCellData().priceStart;
		target.priceEnd = getImageCellData().priceEnd;
		target.webName = getText1();
		target.infoText = getText2();
	}

	/**
	 * Turns one comma-separated part of the value text into content-description text. A part
	 * starting with "X" loses every "X", so "X7" becomes "7". A whole integer gets " points", so
	 * "-3" becomes "-3 points". A part with "(H)" or "(A)" has the text before " (" matched
	 * case-insensitively against each team's short_name, and becomes that team's full name plus "
	 * Home" or " Away". A part that matches nothing comes back unchanged.
	 */
	public static String formatOpponentName(String name) {
		if (name.startsWith("X")) {
			return name.replace("X", "");
		}

		if (name.matches("-?\\d+")) {
			return name + " points";
		}

		String[] nameParts;
		if ((name.contains("(H)") || name.contains("(A)"))) {
			nameParts = name.split(" \\(");

			for (int i = 0; i < AppDataStore.instance.getTeams().length(); i++) {
				JSONObject team = AppDataStore.instance.getTeams().optJSONObject(i);

				// If no short_name matches, the loop ends without changing name.
				if (nameParts[0].equalsIgnoreCase(team.optString("short_name"))) {
					name = team.optString("name") + (name.contains("(H)") ? " Home" : " Away");
					break;
				}
			}
		}

		return name;
	}

	private CharSequence getText1() {
		return getImageCellData().webName;
	}

	/**
	 * Highlights this cell in positiveTextColorRes when it accepts the dragged cell and is not the
	 * cell itself, compared by position; bounceIn also triggers haptic feedback. Nothing here
	 * restores the look; setDefaultBackground does that.
	 */
	public final void highlightIfCompatible(DragSource otherSource, boolean bounceIn) {
		PlayerCellView otherCell = (PlayerCellView) otherSource;
		if (
			// this cell accepts otherCell
				otherCell.getImageCellData().position != getImageCellData().position && isCompatibleWith(otherSource)) {
			setCellBackground(getContext().getColor(AppDataStore.positiveTextColorRes));

			if (bounceIn) {
				performHapticFeedback(3);
			}
		}
	}

	public final void initViews(Context context) {
		// Attaching to this view makes the inflated children its own, so the findViewById calls
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.cell, this, true);

		layout = (LinearLayout) findViewById(R.id.LinearLayout);
		teamBadge = ((ImageView) findViewById(R.id.imageView1));
		nameText = ((TextView) findViewById(R.id.textView1));
		// Only touches nameText, so it can run before the other views are looked up.
		setText1Color(AppDataStore.surfaceColorRes);

		valueText = (TextView) findViewById(R.id.textView2);

		fdrLayout = findViewById(R.id.fdrLayout);

		fdrRows = new ArrayList<>();
		fdrRows.add((LinearLayout) findViewById(R.id.fdr1));
		fdrRows.add((LinearLayout) findViewById(R.id.fdr2));
		fdrRows.add((LinearLayout) findViewById(R.id.fdr3));

		// Must come after valueText and fdrLayout are found, because it calls updateBackground and
		// sets the fixture holder's background.
		setText2Color(AppDataStore.surfaceContainerHighestColorRes);

		captainIcon = ((ImageView) findViewById(R.id.imageView2));
		injuryIcon = ((ImageView) findViewById(R.id.imageView4));
		dreamTeamIcon = ((ImageView) findViewById(R.id.imageView3));

		subLayout = findViewById(R.id.sub_layout);
		subBackground = findViewById(R.id.sub_bg);

		// The cell stays hidden, while still taking its layout space, until setEmpty(false).
		setVisibility(View.INVISIBLE);

		applyRipple();
	}

	/**
	 * Does nothing unless isNew. Otherwise it marks this cell non-empty and, for a non-negative
	 * position, adjusts the fragment's counter for this cell's current type when the incoming type
	 * differs, then copies the incoming fields through the setters so the views refresh.
	 * Captaincy, position and substitution are not taken from data.
	 */
	public final void bindCellData(final CellData data, final boolean isNew) {
		if (isNew) {
			getImageCellData().empty = false;
			if (getImageCellData().position >= 0) {
				// When lastLongClickPosition is below 20, the counter belonging to the outgoing
				// type is decremented.
				if (((PickTeamFragment) selection).lastLongClickPosition < 20 && getImageCellData().elementType != data.elementType) {
					if (getImageCellData().elementType == 2) {
						((PickTeamFragment) selection).chipSlotA--;
					} else {
						if (getImageCellData().elementType == 3) {
							((PickTeamFragment) selection).chipSlotB--;
						} else if (getImageCellData().elementType == 4) {
							((PickTeamFragment) selection).transferStatus--;
						}
					}
				} else if (((PickTeamFragment) selection).lastLongClickPosition > 21 && data.position < 20 && getImageCellData().elementType != data.elementType) {
					// When lastLongClickPosition is above 21 and data.position is below 20, the
					// counter belonging to the outgoing type is incremented.
					if (getImageCellData().elementType == 2) {
						((PickTeamFragment) selection).chipSlotA++;
					} else {
						if (getImageCellData().elementType == 3) {
							((PickTeamFragment) selection).chipSlotB++;
						} else if (getImageCellData().elementType == 4) {
							((PickTeamFragment) selection).transferStatus++;
						}
					}
				}

				setInjured(data.chanceOfPlaying);
				setDreamTeam(data.inDreamTeam);
				setPlayerId(data.elementId);
				setPlayertype(data.elementType);
				setTeamid(data.teamId);
				// Prices and the name must be in place before setText2, which reads the prices for
				// the price modes and the name for the content description.
				setPrices(data);
				setText1(data.webName);
				setText2(data.infoText);
			} else {
				teamBadge.setImageResource(0);
			}
		}
	}

	public final void applyRipple() {
		AppUiUtils.applyBackground(this, 0, 1, true);
	}

	/**
	 * Drop handler that copies the dragged cell's player into this cell; the dragged cell itself
	 * is not changed. The fragment counter for this cell's current type is adjusted first, while
	 * elementType still holds the old type. It is incremented when the drag started below 20, or
	 * decremented when it started at 20 or above and this cell sits below 20.
	 */
	public final void replaceFrom(DragSource otherSource) {
		getImageCellData().empty = false;
		PlayerCellView otherCell = (PlayerCellView) otherSource;
		var frag = (PickTeamFragment) selection;
		if (frag.lastLongClickPosition < 20 && getImageCellData().elementType != otherCell.getPlayertype()) {
			if (getImageCellData().elementType == 2) {
				frag.chipSlotA++;
			} else if (getImageCellData().elementType == 3) {
				frag.chipSlotB++;
			} else if (getImageCellData().elementType == 4) {
				frag.transferStatus++;
			}
		} else if (frag.lastLongClickPosition > 19 &&
				getImageCellData().position < 20 &&
				getImageCellData().elementType != otherCell.getPlayertype()) {
			if (getImageCellData().elementType == 2) {
				frag.chipSlotA--;
			} else if (getImageCellData().elementType == 3) {
				frag.chipSlotB--;
			} else if (getImageCellData().elementType == 4) {
				frag.transferStatus--;
			}
		}

		// The same setter sequence as bindCellData, so the shirt, fixtures, name and value strip
		// all refresh from the dragged cell.
		setInjured(otherCell.getInjured());
		setDreamTeam(otherCell.getDreamTeam());
		setPlayerId(otherCell.getPlayerId());
		setPlayertype(otherCell.getPlayertype());
		setTeamid(otherCell.getTeamid());
		setPrices(otherCell.getImageCellData());
		setText1(otherCell.getText1());
		setText2(otherCell.getText2());
	}

	/**
	 * Draws a rounded rectangle in the given colour as this view's background. All eight radii, an
	 * x and y for each corner, equal cornerRadius. It is inset by the inner layout's padding so
	 * the colour covers the padded area only.
	 */
	private void setCellBackground(final int color) {
		ShapeDrawable shapeDrawable = new ShapeDrawable();
		shapeDrawable.getPaint().setColor(color);

		float[] radii = new float[8];
		for (int i = 0; i <= 7; i++) {
			radii[i] = cornerRadius;
		}

		shapeDrawable.setShape(new RoundRectShape(radii, null, null));

		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
		layerDrawable.setLayerInset(0, layout.getPaddingLeft(), layout.getPaddingTop(),
				layout.getPaddingRight(), layout.getPaddingBottom());

		setBackground(layerDrawable);
	}

	public void setDragController(DragController controller) {
		// no-op
	}

	/**
	 * Copies the three price fields into this cell's own data; data itself is left unchanged.
	 */
	private void setPrices(CellData data) {
		getImageCellData().baseCost = data.baseCost;
		getImageCellData().priceStart = data.priceStart;
		getImageCellData().priceEnd = data.priceEnd;
	}

	public final void setDefaultBackground() {
		// The string is only used in the error message if the theme attribute cannot be resolved.
		setCellBackground(MaterialColors.getColor(getContext(), R.attr.colorPrimaryContainer, "Helper.getAttrColor"));
	}

	/**
	 * When fits is true, the value text autosizes between 1 and 90% of baseTextSize. For example,
	 * 20 gives a cap of 18. Otherwise autosizing is turned off and a fixed pixel size is set. The
	 * fixed size is applied only when autosizing was on. Platform autosize calls need API 27, and
	 * older devices go through AutoSizeableTextView.
	 */
	private void setText2FitsWidth(boolean fits) {
		// 90% of baseTextSize, truncated; for example, 15 gives 13.5 and then 13. If this is 1 or
		// less, autosizing is skipped even when fits is true, and the fixed-size path runs.
		int maxSp = (int) (AppDataStore.baseTextSize * 0.9f);
		if (fits && maxSp > 1) {
			TextViewUtils.applyAutoSize(valueText, 1, maxSp);
			return;
		}
		var tv = valueText;
		int sdk = Build.VERSION.SDK_INT;
		// The current autosize type is read first so the fixed size is applied only when
		// autosizing is on; the type counts as 0 when the view supports neither API.
		int autoSizeType = sdk >= 27 ? tv.getAutoSizeTextType()
				: tv instanceof AutoSizeableTextView ? ((AutoSizeableTextView) tv).getAutoSizeTextType() : 0;
		if (autoSizeType != TextView.AUTO_SIZE_TEXT_TYPE_NONE) {
			if (sdk >= 27) {
				valueText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
			} else if (valueText instanceof AutoSizeableTextView) {
				((AutoSizeableTextView) valueText).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
			}
			// The size is set in pixels, not scaled units.
			valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
		}
	}

	/**
	 * Scrolls the value text only when it lists several entries joined by ", " and its measured
	 * width is larger than the view. Before layout the width is 0, so any such text counts as
	 * overflowing. Otherwise the text is cut with an ellipsis on one line.
	 */
	public final void updateMarquee() {
		// only scroll if the text got truncated
		if (valueText.getText().toString().contains(", ")
				&& this.valueText.getPaint().measureText(valueText.getText().toString()) > this.valueText.getWidth()) {
			this.valueText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			this.valueText.setMarqueeRepeatLimit(-1); // loop forever
			this.valueText.setSingleLine(true);
			// A marquee only runs on a selected view, so the text starts scrolling once this is
			// set.
			this.valueText.setSelected(true);
			try {
				// The minimum height comes from an Integer stored as the view tag; a missing or
				// non-Integer tag throws, which is ignored, and the height stays as it was.
				this.valueText.setMinHeight((Integer) this.valueText.getTag());
			} catch (Exception e) {
			}
			return;
		}
		this.valueText.setEllipsize(TextUtils.TruncateAt.END);
		this.valueText.setSingleLine(false);
		this.valueText.setSelected(false);
		// setSingleLine(false) undoes the marquee's single-line mode, and maxLines 1 then keeps
		// the text to one line.
		this.valueText.setMaxLines(1);
	}

	public final void updateTeamShirt() {
		// -1 marks an unset team or type. setTeamid and setPlayertype each call this method, so it
		// runs after each of them during binding.
		if (!getImageCellData().empty && getImageCellData().teamId != -1 && getImageCellData().elementType != -1) {
			if (getContext() != null) {
				Drawable drawable = null;

				drawable = AppDataStore.instance.loadDensityDrawable(getContext(), getImageCellData().teamId, getImageCellData().elementType);

				teamBadge.setImageDrawable(drawable);
			}
		}
	}

	@Override
	public final boolean performClick() {
		// Empty cells return false, and no click listener runs.
		if (!getImageCellData().empty) {
			return super.performClick();
		}
		return false;
	}

	@Override
	public final boolean performLongClick() {
		// Empty cells return false, and no long-click listener runs.
		if (!getImageCellData().empty) {
			return super.performLongClick();
		}
		return false;
	}

	/**
	 * Captain takes precedence over vice-captain when both flags are set. The inverted icon is
	 * used when the fragment is a PickTeamFragment with an active triple captain chip, or a
	 * PointsGridFragment whose tripleCaptainPlayed is true; && binds tighter than ||, so each
	 * fragment type has its own condition. With neither flag, the icon is cleared and GONE.
	 */
	public void setCaptain(boolean captain) {
		ChipInfo2 triple = AppDataStore.instance.getActiveChip();
		getImageCellData().isCaptain = captain;
		if (getImageCellData().isCaptain) {
			captainIcon.setVisibility(View.VISIBLE);
			if (
					selection instanceof PickTeamFragment && triple != null && triple.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN ||
							selection instanceof PointsGridFragment && ((PointsGridFragment) selection).tripleCaptainPlayed) {
				captainIcon.setImageResource(R.drawable.action_cap_inv);
			} else {
				captainIcon.setImageResource(R.drawable.action_cap);
			}
		} else if (getImageCellData().isViceCaptain) {
			captainIcon.setVisibility(View.VISIBLE);

			if (selection instanceof PickTeamFragment && triple != null && triple.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN ||
					selection instanceof PointsGridFragment && ((PointsGridFragment) selection).tripleCaptainPlayed) {
				captainIcon.setImageResource(R.drawable.action_vcap_inv);
			} else {
				captainIcon.setImageResource(R.drawable.action_vcap);
			}
		} else {
			captainIcon.setImageDrawable(null);
			captainIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Changes only the data; no view is refreshed.
	 */
	public void setCellNumber(int cellNumber) {
		getImageCellData().position = cellNumber;
	}

	/**
	 * Joins the player's name, a newline, the comma-separated parts each passed through
	 * formatOpponentName, and " Captain" or " Vice Captain". For example, parts "5" and "X7" give
	 * "5 points, 7". Null or empty text returns early, and any exception is printed; in both cases
	 * the previous description stays.
	 */
	public void setContentDescriptionText(String text2) {
		try {
			if (TextUtils.isEmpty(text2)) {
				return;
			}

			final StringBuilder formatted = new StringBuilder();
			for (final String part : text2.split(", ")) {
				if (formatted.length() > 0) {
					formatted.append(", ");
				}

				formatted.append(formatOpponentName(part));
			}

			setContentDescription(
					getText1() + "\n" +
							formatted +
							(getCaptain() ? " Captain" : (getViceCaptain() ? " Vice Captain" : ""))
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The icon is GONE rather than INVISIBLE when the flag is false, so it takes no space.
	 */
	public void setDreamTeam(boolean dreamTeam) {
		getImageCellData().inDreamTeam = dreamTeam;
		if (getImageCellData().inDreamTeam) {
			dreamTeamIcon.setImageResource(R.drawable.action_dreamteam);
			dreamTeamIcon.setVisibility(View.VISIBLE);
		} else {
			dreamTeamIcon.setImageDrawable(null);
			dreamTeamIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * INVISIBLE, unlike GONE, keeps the slot's place in the layout, so hiding an empty cell does
	 * not move the others.
	 */
	public void setEmpty(boolean empty) {
		getImageCellData().empty = empty;

		if (!getImageCellData().empty) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.INVISIBLE);
		}
	}

	public void setImageCellData(CellData imageCellData) {
		this.imageCellData = imageCellData;
	}

	/**
	 * Two sets of values are matched: 0 or 1 shows inj_0, 2 or 25 shows inj_25, 3 or 50 shows
	 * inj_50, and 4 or 75 shows inj_75. Any other value, 100 for example, clears the icon and
	 * makes it GONE.
	 */
	public void setInjured(int percentValue) {
		getImageCellData().chanceOfPlaying = percentValue;
		if (getImageCellData().chanceOfPlaying == 1 || getImageCellData().chanceOfPlaying == 0) {
			injuryIcon.setImageResource(R.drawable.inj_0);
			injuryIcon.setVisibility(View.VISIBLE);
		} else if (getImageCellData().chanceOfPlaying == 2 || getImageCellData().chanceOfPlaying == 25) {
			injuryIcon.setImageResource(R.drawable.inj_25);
			injuryIcon.setVisibility(View.VISIBLE);
		} else if (getImageCellData().chanceOfPlaying == 3 || getImageCellData().chanceOfPlaying == 50) {
			injuryIcon.setImageResource(R.drawable.inj_50);
			injuryIcon.setVisibility(View.VISIBLE);
		} else if (getImageCellData().chanceOfPlaying == 4 || getImageCellData().chanceOfPlaying == 75) {
			injuryIcon.setImageResource(R.drawable.inj_75);
			injuryIcon.setVisibility(View.VISIBLE);
		} else {
			injuryIcon.setImageDrawable(null);
			injuryIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the id, then rebuilds the fixture rows from getFutureFixtures. It takes up to three
	 * rounds, one row per round in order, and adds a block coloured by difficulty for each game of
	 * this cell's teamId. Rows are left empty when the id is not positive, when the current event
	 * equals the event count, or when there are no fixtures. Exceptions are printed and reported
	 * through AppDataStore, leaving rows partly built.
	 */
	public void setPlayerId(int playerId) {
		getImageCellData().elementId = playerId;

		// Every row is cleared and hidden first so blocks from the previous player never remain.
		try {
			// reset rows
			for (int j = 0; j < fdrRows.size(); j++) {
				((LinearLayout) fdrRows.get(j)).removeAllViews();
				((LinearLayout) fdrRows.get(j)).setVisibility(View.GONE);
			}

			if (getPlayerId() > 0 && AppDataStore.instance.getCurrentEventId() != AppDataStore.instance.getEventCount() && AppDataStore.instance.getFutureFixtures() != null) {
				int i = 0;
				int j = 0;

				// i walks the rounds and j the rows; both advance together, so each round fills
				// exactly one row until three rows are used or the rounds run out.
				while (i < AppDataStore.instance.getFutureFixtures().length() && j < 3) {
					final JSONArray array = AppDataStore.instance.getFutureFixtures().optJSONObject(i).optJSONArray("arr");
					// True only for the final round in the list; it affects the row margin and the
					// corner rounding below.
					int lastIndex = AppDataStore.instance.getFutureFixtures().length() - 1;
					final boolean lastRound = (i == lastIndex);
					int numberOfGames = 0;
					int k = 0;
					int diff = 0;
					int color = 0;
					View prev = null;
					// Runs one step past the last game. On that step optJSONObject returns null
					// and is not used; it adds a single block with difficulty -1 only when no game
					// in the round involved this team.
					while (k <= array.length()) {
						final JSONObject game = array.optJSONObject(k);
						boolean bypass = false;

						if (k == array.length()) {
							// an empty cell only when the round has no games for this team
							if (numberOfGames != 0) {
								bypass = true;
							}

							diff = -1;
						} else {
							if (getImageCellData().teamId == game.optInt("team_h")) {
								diff = game.optInt("team_h_difficulty");
							} else if (getImageCellData().teamId == game.optInt("team_a")) {
								diff = game.optInt("team_a_difficulty");
							} else {
								// Games that do not involve this team add no block.
								bypass = true;
							}
						}

						if (!bypass) {
							++numberOfGames;

							// getTeamDiffColor gives a colour resource, resolved below. The row is
							// then shown and given a 1dp right margin, except when it is the third
							// row or the last round.
							color = AppUiUtils.getTeamDiffColor(diff);

							((LinearLayout) fdrRows.get(j)).setVisibility(View.VISIBLE);
							((LinearLayout.LayoutParams) ((LinearLayout) fdrRows.get(j)).getLayoutParams()).rightMargin = (j != 2 && !lastRound) ? ((int) AppUiUtils.dpToPx(getContext(), 1)) : 0;

							View view = new View(getContext());
							// Zero width with weight 1 makes the blocks in a row share its width
							// equally; two games in a round each take half.
							view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));

							GradientDrawable border = new GradientDrawable();
							border.setColor(getContext().getColor(color));

							// Radii are x,y pairs for top-left, top-right, bottom-right and
							// bottom-left. Row 0 rounds its first block's bottom-left corner, and
							// the row that ends the strip (the third row or the last round) rounds
							// its blocks' bottom-right corner. A single block in a last-round row
							// 0 gets both bottom corners.
							if (j == 0) {
								if (lastRound) {
									if (numberOfGames > 1) {
										border.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0});
									} else {
										border.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
									}
								} else {
									if (numberOfGames == 1) {
										border.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius});
									}
								}
							} else if (j == 2 || lastRound) {
								border.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0});
							}

							// Each block after a round's first gets a 1dp divider stroke as a
							// second layer. The negative insets push its top, right and bottom
							// edges out by the stroke width, so only the left edge lands inside
							// the block and separates it from the previous one.
							if (numberOfGames > 1) {
								// wrap the fill in a LayerDrawable with a stroke outline
								GradientDrawable outline = new GradientDrawable();
								outline.setColor(Color.TRANSPARENT);
								int h = (int) AppUiUtils.dpToPx(getContext(), 1);
								outline.setStroke(h, AppUiUtils.getDividerColor(getContext()));

								LayerDrawable strokedBorder = new LayerDrawable(
										new Drawable[]{border, outline});
								strokedBorder.setLayerInset(1, 0, -h, -h, -h);
								view.setBackground(strokedBorder);
							} else {
								view.setBackground(border);
							}

							((LinearLayout) fdrRows.get(j)).addView(view);

							// When a later block takes the bottom-right rounding, the previous
							// block's rounding is reset. In row 0 that block keeps its bottom-left
							// corner; otherwise it loses all rounding.
							if (numberOfGames > 1 && (j == 2 || lastRound)) {
								GradientDrawable bg = (GradientDrawable) prev.getBackground();
								if (j == 0) {
									bg.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius});
								} else {
									bg.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
								}

								prev.setBackground(bg);
							}

							prev = view;
						}

						++k;
					}

					// check if done for all rows
					++j;

					++i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			AppDataStore.instance.lastError = e;
			AppDataStore.instance.reportError();
		}
	}

	public void setPlayertype(int playertype) {
		getImageCellData().elementType = playertype;
		updateTeamShirt();
	}

	/**
	 * The sign picks the icon and the magnitude is shown. A positive value uses action_sub_in with
	 * left-aligned text, and a negative one uses action_sub_out with right-aligned text; for
	 * example, -67 shows "67" with the sub-out icon. 0 hides the whole layout.
	 */
	public void setSub(int sub) {
		getImageCellData().substitution = sub;

		if (getImageCellData().substitution == 0) {
			subLayout.setVisibility(View.GONE);
		} else
			// sub in or sub out
			if (getImageCellData().substitution > 0) {
				subLayout.setVisibility(View.VISIBLE);
				final TextView subText = (TextView) subLayout.findViewById(R.id.sub_txt);
				subText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				subText.setText(Integer.toString(Math.abs(getImageCellData().substitution)));
				subBackground.setBackgroundResource(R.drawable.action_sub_in);
			} else {
				subLayout.setVisibility(View.VISIBLE);
				final TextView subText = (TextView) subLayout.findViewById(R.id.sub_txt);
				subText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				subText.setText(Integer.toString(Math.abs(getImageCellData().substitution)));
				subBackground.setBackgroundResource(R.drawable.action_sub_out);
			}
	}

	public void setTeamid(int teamid) {
		getImageCellData().teamId = teamid;
		updateTeamShirt();
	}

	/**
	 * The stored name is also read by setContentDescriptionText and copyDataTo.
	 */
	public void setText1(CharSequence text1) {
		getImageCellData().webName = text1;
		nameText.setText(text1);
	}

	/**
	 * Takes a colour resource id. Only the top corners are rounded, so the strip joins the value
	 * strip and fixture holder, which round only their bottom corners.
	 */
	public void setText1Color(int color) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(getContext().getColor(color));
		shape.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
		if (strokeEnabled) {
			shape.setStroke((int) AppUiUtils.dpToPx(getContext(), 1), AppUiUtils.getDividerColor(getContext()));
		}
		nameText.setBackground(shape);
	}

	/**
	 * Stores value as infoText, then decides what the value strip shows. The text colour and
	 * priceChangeFraction are reset on every call, so a fill or colour from an earlier
	 * PRICE_CHANGES display does not carry over.
	 */
	public void setText2(final CharSequence value) {
		getImageCellData().infoText = value;

		CharSequence displayValue = getText2();
		String contentDescText = displayValue.toString();
		text2Color = getContext().getColor(AppDataStore.actionColorRes);
		priceChangeFraction = 0;
		boolean useOpponentFitting = false;

		// Without a mode change or a positive player id, or when the element is not found, the
		// stored value is shown as it is, with fitting turned off.
		if (displayMode != null && displayMode != lastDisplayMode && getPlayerId() > 0) {
			final JSONObject element = AppDataStore.instance.findElementById(getPlayerId(), null);

			if (element != null) {
				// display custom stat
				CellData cd = getImageCellData();
				int nowCost = element.optInt("now_cost");
				int pStart = cd.priceStart;
				int pEnd = cd.priceEnd;

				// Stays "-" when a case below does not replace it, for example GW_POINTS before
				// event 1 or PRICE_CHANGES without data.
				displayValue = "-";
				switch (displayMode) {
					// Uses the round whose "gw" equals the next event id; if none matches, the
					// text is empty.
					case OPPONENT: {
						int teamid = getTeamid();
						int currentGw = AppDataStore.instance.getNextEventId();
						JSONArray fixtures = AppDataStore.instance.getFutureFixtures();
						displayValue = "";
						for (int i = 0; fixtures != null && i < fixtures.length(); i++) {
							JSONObject round = fixtures.optJSONObject(i);
							if (round != null && round.optInt("gw") == currentGw) {
								displayValue = AppUiUtils.getTeamShortNames(teamid, round.optJSONArray("arr"));
								break;
							}
						}
						break;
					}

					case GW_POINTS:

						if (AppDataStore.instance.getCurrentEventId() >= 1) {
							displayValue = String.valueOf(element.optInt("event_points"));
						}
						break;

					case TOTAL_POINTS:

						displayValue = String.valueOf(element.optInt("total_points"));
						break;

					// A negative priceStart counts as unset; baseCost is used when positive,
					// otherwise now_cost. For example, priceStart -1, baseCost 0 and now_cost 55
					// show the text built from 55 with no delta.
					case POINTS:

						if (pStart < 0) {
							int bc = cd.baseCost;
							displayValue = buildPointsText(bc > 0 ? bc : nowCost, 0);
						} else {
							displayValue = buildPointsText(pStart, 0);
						}
						break;

					case FORM:

						displayValue = element.optString("form", "-");
						break;

					// The delta is now_cost minus priceStart. For example, 57 and 55 append "+"
					// and the text built from "2" in the positive colour; a negative priceStart
					// gives no delta.
					case PRICE:

						displayValue = buildPointsText(nowCost, pStart < 0 ? 0 : nowCost - pStart);
						break;

					// Shows priceEnd with its change from priceStart. For example, priceEnd 53 and
					// priceStart 55 give a delta of -2 in the negative colour. A negative priceEnd
					// falls back to baseCost or now_cost like POINTS.
					case BASE_PRICE:

						if (pEnd < 0) {
							int bc = cd.baseCost;
							displayValue = buildPointsText(bc > 0 ? bc : nowCost, 0);
						} else {
							displayValue = buildPointsText(pEnd, pStart < 0 ? 0 : pEnd - pStart);
						}
						break;

					// The fraction is the absolute percent divided by 100, capped at 1; -37.5
					// gives 0.375 and 150 gives 1.0. Category 3 uses the action colour at alpha 64
					// of 255. Other categories use their difficulty colour and, once the fill
					// covers at least half the width, the contrast text colour.
					case PRICE_CHANGES:

						if (PriceChangesView.hasPriceChangeData(element)) {
							int category = PriceChangesView.priceChangeCategory(element);
							boolean isStable = (category == 3);
							priceChangeFraction = (float) Math.min(
									Math.abs(element.optDouble("price_change_percent", 0)) / 100.0, 1.0);

							if (isStable) {
								int accent = getContext().getColor(AppDataStore.actionColorRes);
								accentColor = ColorUtils.setAlphaComponent(accent, 64); // 25%
							} else {
								accentColor = getContext().getColor(AppUiUtils.getTeamDiffColor(category));
								if (priceChangeFraction >= 0.5f) {
									text2Color = AppUiUtils.getContrastColor(category);
								}
							}
							displayValue = PriceChangesView.priceChangePercentText(element);
						}
						break;

					// Shows the ownership percent. A non-zero transfer balance appends an "X" that
					// carries a CustomSpan drawing the tinted up or down arrow, scaled by the
					// factor shown.
					case OWNERSHIP:

						final String percentVal = element.optString("selected_by_percent", "0");
						StyledTextBuilder builder = new StyledTextBuilder(percentVal + "%");
						displayValue = builder;

						// append net transfers indicator if there are transfers
						int net = PriceChangesView.transferNet(element);
						if (net != 0) {
							Context ctx = getContext();
							boolean isIn = (net > 0);
							int indicatorColor = isIn ? AppDataStore.positiveBgColorRes : AppDataStore.negativeBgColorRes;
							int arrowRes = isIn ? R.drawable.ic_league_up : R.drawable.ic_league_down;
							Drawable icon = AppUiUtils.getTintedDrawable(ctx, arrowRes, indicatorColor);

							DrawableUtils icon2 = new DrawableUtils(icon);

							icon2.scale = 0.7692308f;

							CallbackDispatcher sized = new CallbackDispatcher(icon2, (byte) 6);

							builder.appendStyled("X", new CustomSpan(sized));
						}
						break;

					default:
						displayValue = getText2();
						break;
				}

				// Every "X" is removed from the description except in OPPONENT mode, whose parts
				// are passed on to formatOpponentName as they are.
				if (displayMode == DisplayMode.OPPONENT) {
					contentDescText = displayValue.toString();
				} else {
					contentDescText = displayValue.toString().replace("X", "");
				}

				// Every custom mode except OPPONENT autosizes; OPPONENT keeps a fixed size and can
				// scroll through updateMarquee when its list overflows.
				useOpponentFitting = (displayMode != DisplayMode.OPPONENT);
			}
		}

		// The size is settled before the text is set, so updateMarquee measures with the final
		// paint. updateBackground runs last because it reads the priceChangeFraction and
		// accentColor set above.
		setText2FitsWidth(useOpponentFitting);
		valueText.setText(displayValue);
		updateMarquee();
		setText2TextColor(text2Color);
		setContentDescriptionText(contentDescText);
		updateBackground();
	}

	/**
	 * Stores the resource id so later setText2 calls redraw the value strip in this colour. The
	 * fixture holder gets the same colour, rounded only at the bottom corners and without a
	 * stroke.
	 */
	public void setText2Color(int color) {
		backgroundColor = color;
		updateBackground();

		// Set the color of the FDR holder background
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(getContext().getColor(color));
		shape.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
		fdrLayout.setBackground(shape);
	}

	public void setText2TextColor(int color) {
		valueText.setTextColor(color);
	}

	/**
	 * Sets the vice-captain flag, then repeats setCaptain's icon choice, so the captain icon still
	 * wins when both flags are true. For example, a captain given setViceCaptain(true) keeps
	 * action_cap.
	 */
	public void setViceCaptain(boolean viceCaptain) {
		ChipInfo2 triple = AppDataStore.instance.getActiveChip();
		getImageCellData().isViceCaptain = viceCaptain;
		if (getImageCellData().isCaptain) {
			captainIcon.setVisibility(View.VISIBLE);
			if (
					selection instanceof PickTeamFragment && triple != null && triple.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN ||
							selection instanceof PointsGridFragment && ((PointsGridFragment) selection).tripleCaptainPlayed) {
				captainIcon.setImageResource(R.drawable.action_cap_inv);
			} else {
				captainIcon.setImageResource(R.drawable.action_cap);
			}
		} else if (getImageCellData().isViceCaptain) {
			captainIcon.setVisibility(View.VISIBLE);

			if (
					selection instanceof PickTeamFragment && triple != null && triple.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN ||
							selection instanceof PointsGridFragment && ((PointsGridFragment) selection).tripleCaptainPlayed) {
				captainIcon.setImageResource(R.drawable.action_vcap_inv);
			} else {
				captainIcon.setImageResource(R.drawable.action_vcap);
			}
		} else {
			captainIcon.setImageDrawable(null);
			captainIcon.setVisibility(View.GONE);
		}
	}

}
