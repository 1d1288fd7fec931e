// Stand-in for the material carousel layout manager (newer than the served material 1.2.1):
// lays its children out in a row.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.content.Context;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
