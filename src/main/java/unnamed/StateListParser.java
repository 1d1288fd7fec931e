/*
 * Parses the item children of a state-list XML element into parallel arrays of state sets and
 * width values. Each item's width attribute becomes a WidthValue and its other boolean attributes
 * become a state set, and the pair is appended at index inflate, growing both arrays when full.
 * The first item, or any item with no states, also becomes defaultItem. items and stateSets must
 * be allocated before parseItems runs, since both are read before any growth.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.melvaria.ffm2.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListParser {
    public int inflate;
    public ValueHolder[] items;
    public int[][] stateSets;
    public ValueHolder defaultItem;
    
    public final void parseItems(final Context context, final XmlResourceParser xmlResourceParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are the direct children, one level below the current element.
        final int itemDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            final int next = xmlResourceParser.next();
            // Stops at end of document (1) or at an end tag (3) above item depth, the parent's
            // closing tag; only start tags (2) named item at exactly item depth are parsed.
            if (next == 1) {
                break;
            }
            final int depth = xmlResourceParser.getDepth();
            if (depth < itemDepth && next == 3) {
                break;
            }
            if (next != 2 || depth > itemDepth || !xmlResourceParser.getName().equals("item")) {
                continue;
            }
            final Resources resources = context.getResources();
            final int[] attrs = StyleableAttrs.WIDTH_CHANGE_ITEM;
            TypedArray obtainAttributes;
            if (theme == null) {
                obtainAttributes = resources.obtainAttributes(set, attrs);
            }
            else {
                obtainAttributes = theme.obtainStyledAttributes(set, attrs, 0, 0);
            }
            final TypedValue peekValue = obtainAttributes.peekValue(0);
            WidthValue widthValue;
            final WidthValue none = widthValue = null;
            // TypedValue type 5 is a dimension, converted to whole pixels with the display
            // metrics; type 6 is a fraction with base 1, so 50% becomes 0.5. Any other type or a
            // missing attribute leaves widthValue null.
            if (peekValue != null) {
                final int type = peekValue.type;
                if (type == 5) {
                    widthValue = new WidthValue(2, (float)TypedValue.complexToDimensionPixelSize(peekValue.data, obtainAttributes.getResources().getDisplayMetrics()));
                }
                else {
                    widthValue = none;
                    if (type == 6) {
                        widthValue = new WidthValue(1, peekValue.getFraction(1.0f, 1.0f));
                    }
                }
            }
            obtainAttributes.recycle();
            final int attributeCount = set.getAttributeCount();
            final int[] states = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; ++i) {
                final int attributeNameResource = set.getAttributeNameResource(i);
                // Every attribute except widthChange counts as a state; for example
                // state_checked=false is stored as the negated attribute id.
                if (attributeNameResource != R.attr.widthChange) {
                    final int nextCount = stateCount + 1;
                    // States set to false are stored as negative ids
                    int stateValue;
                    if (set.getAttributeBooleanValue(i, false)) {
                        stateValue = attributeNameResource;
                    }
                    else {
                        stateValue = -attributeNameResource;
                    }
                    states[stateCount] = stateValue;
                    stateCount = nextCount;
                }
            }
            final int[] trimStateSet = StateSet.trimStateSet(states, stateCount);
            final ValueHolder item = new ValueHolder((byte)14, false);
            item.target = widthValue;
            final int inflate = this.inflate;
            // Recorded as default when it is the first item or has no states, so a later stateless
            // item replaces an earlier default.
            if (inflate == 0 || trimStateSet.length == 0) {
                this.defaultItem = item;
            }
            final int[][] stateSets = this.stateSets;
            // Grows both arrays together to ten slots beyond the current count, copying the filled
            // prefix, so index inflate is in bounds afterwards.
            if (inflate >= stateSets.length) {
                final int[][] stateSets2 = new int[inflate + 10][];
                System.arraycopy(stateSets, 0, stateSets2, 0, inflate);
                this.stateSets = stateSets2;
                final ValueHolder[] items = new ValueHolder[inflate + 10];
                System.arraycopy(this.items, 0, items, 0, inflate);
                this.items = items;
            }
            this.stateSets[inflate] = trimStateSet;
            this.items[inflate] = item;
            ++this.inflate;
        }
    }
}
