/*
 * Reads view attributes from XML into fields. loadFromAttributes fetches the styled attributes,
 * maps each attribute index through SPARSE_ATTR_INDEX to a case number and stores the value in the
 * matching field, mostly keeping the old value as the default. copyFrom copies a subset of the
 * fields from another instance. configured becomes true on loading, or on copying from an instance
 * that has it set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ViewAttributes
{
    /**
     * Keys are indexes within ViewStyleables.VIEW_ATTRIBUTES and values are the case numbers in
     * loadFromAttributes. An index that is not present reads as 0, which no case matches, so that
     * attribute is ignored.
     */
    public static final SparseIntArray SPARSE_ATTR_INDEX;
    public boolean configured;
    /**
     * -2 when drawableResId holds a resource and -1 when only drawablePath is set; any other value
     * comes straight from an integer attribute.
     */
    public int drawableType;
    public int drawableResId;
    public String drawablePath;
    public float elevation;
    public float alpha;
    public float rotation;
    public int resourceId;
    public String fontFamily;
    public int styleId;
    public int weight;
    public int visibility;
    public int gravity;

    /**
     * Copies only configured, resourceId, fontFamily, visibility, gravity, elevation and alpha;
     * the drawable fields, rotation, styleId and weight keep this instance's values.
     */
    public final void copyFrom(final ViewAttributes viewAttributes) {
        this.configured = viewAttributes.configured;
        this.resourceId = viewAttributes.resourceId;
        this.fontFamily = viewAttributes.fontFamily;
        this.visibility = viewAttributes.visibility;
        this.gravity = viewAttributes.gravity;
        this.elevation = viewAttributes.elevation;
        this.alpha = viewAttributes.alpha;
    }

    public final void loadFromAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ViewStyleables.VIEW_ATTRIBUTES);
        // Set before reading, so it is true even when the set holds none of the listed attributes.
        this.configured = true;
        // getIndexCount covers only attributes actually present in the set, so absent ones keep
        // their current field values.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            switch (ViewAttributes.SPARSE_ATTR_INDEX.get(index)) {
                case 10: {
                    // TypedValue type 1 is a reference and type 3 is a string.
                    final int type = obtainStyledAttributes.peekValue(index).type;
                    if (type != 1) {
                        if (type == 3) {
                            this.drawablePath = obtainStyledAttributes.getString(index);
                            // A slash after the first character makes the string resolve as a
                            // resource: "a/b" (slash at index 1) gives -2, while "/a" (index 0) or
                            // "ab" (-1) stay a plain path with -1.
                            if (this.drawablePath.indexOf("/") > 0) {
                                this.drawableResId = obtainStyledAttributes.getResourceId(index, -1);
                                this.drawableType = -2;
                            }
                            else {
                                this.drawableType = -1;
                            }
                            continue;
                        }
                        // Any other value type is read as an integer into drawableType, with
                        // drawableResId as the default.
                        this.drawableType = obtainStyledAttributes.getInteger(index, this.drawableResId);
                        continue;
                    }
                    else {
                        this.drawableResId = obtainStyledAttributes.getResourceId(index, -1);
                        // A reference that resolves to -1 leaves drawableType unchanged.
                        if (this.drawableResId != -1) {
                            this.drawableType = -2;
                            continue;
                        }
                        continue;
                    }
                }
                case 9: {
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    continue;
                }
                case 8: {
                    this.weight = obtainStyledAttributes.getInteger(index, this.weight);
                    continue;
                }
                case 7: {
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                    continue;
                }
                case 6: {
                    this.styleId = obtainStyledAttributes.getInteger(index, this.styleId);
                    continue;
                }
                case 5: {
                    this.resourceId = TypedArrayUtils.lookupId(obtainStyledAttributes, index, this.resourceId);
                    continue;
                }
                case 4: {
                    // Unlike most cases, gravity defaults to 0 rather than keeping its current
                    // value.
                    this.gravity = obtainStyledAttributes.getInt(index, 0);
                    continue;
                }
                case 3: {
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        this.fontFamily = obtainStyledAttributes.getString(index);
                        continue;
                    }
                    // A font value that is not a string is used as an index into
                    // ApiRequest.VALUE_NAMES, with index 0 as the default.
                    this.fontFamily = ApiRequest.VALUE_NAMES[obtainStyledAttributes.getInteger(index, 0)];
                    continue;
                }
                case 2: {
                    this.visibility = obtainStyledAttributes.getInt(index, this.visibility);
                    continue;
                }
                case 1: {
                    this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                    continue;
                }
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        obtainStyledAttributes.recycle();
    }

    static {
        (SPARSE_ATTR_INDEX = new SparseIntArray()).append(3, 1);
        ViewAttributes.SPARSE_ATTR_INDEX.append(5, 2);
        ViewAttributes.SPARSE_ATTR_INDEX.append(9, 3);
        ViewAttributes.SPARSE_ATTR_INDEX.append(2, 4);
        ViewAttributes.SPARSE_ATTR_INDEX.append(1, 5);
        ViewAttributes.SPARSE_ATTR_INDEX.append(0, 6);
        ViewAttributes.SPARSE_ATTR_INDEX.append(4, 7);
        ViewAttributes.SPARSE_ATTR_INDEX.append(8, 8);
        ViewAttributes.SPARSE_ATTR_INDEX.append(7, 9);
        ViewAttributes.SPARSE_ATTR_INDEX.append(6, 10);
    }
}
