package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forwards a dialog click, together with the stored counter and three values, to
 * ads_mobile_sdk.f34.a. The dialog and the button index are ignored.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final ads_mobile_sdk.qm0 owner;
    public final AtomicInteger counter;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public DialogClickListener2(ads_mobile_sdk.qm0 owner, AtomicInteger counter, int firstValue, int secondValue, int thirdValue) {
        this.owner = owner;
        this.counter = counter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException here if owner is null.
        owner.getClass();
        ads_mobile_sdk.f34.a(owner.b, null, new ads_mobile_sdk.em0(counter, firstValue, secondValue, owner, thirdValue, null), 3);
    }
}
