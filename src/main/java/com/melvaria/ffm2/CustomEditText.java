/*
 * An EditTextField whose constructors pass defStyleAttr 0 and which reports autofill type 0,
 * View.AUTOFILL_TYPE_NONE, so autofill does not treat it as fillable.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.EditTextField;

public class CustomEditText extends EditTextField {
    public CustomEditText(Context context) {
        super(context, null, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getAutofillType() {
        return 0;
    }
}
