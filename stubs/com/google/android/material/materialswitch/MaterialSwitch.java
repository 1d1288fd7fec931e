// Stand-in for the material switch (newer than the served material 1.2.1): the AppCompat switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class MaterialSwitch extends SwitchCompat {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
