/*
 * Routes animator updates to a slider according to a type code fixed at construction. Most codes
 * copy the animated Integer into one slider field and redraw, some delegate to static slider
 * methods, code 9 ignores the value, and any code outside 0 to 9 writes C. Cases 0 and 8 also
 * invalidate the outline.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ncorti.slidetoact.SlideToActView;

public final class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;

    public final SlideToActView slider;

    public SlideAnimatorListener(final SlideToActView slider, final byte type)
    {
        this.type=type;

        this.slider=slider;
    }

    @Override public final void onAnimationUpdate(final ValueAnimator animation)
    {
        final byte type=this.type;
        final SlideToActView slider=this.slider;

        switch(type)
        {
            case 0:
            {
                int i=SlideToActView.c0;

                // Unlike case 8, which writes the same field, case 0 first clears F, which
                // re-enables the one-time copy done in case 9.
                slider.F=false;

                final Object value=animation.getAnimatedValue();

                // The cast requires an animator producing Integer values, such as
                // ValueAnimator.ofInt; a float animator would throw ClassCastException.
                slider.e=(Integer)value;

                slider.invalidateOutline();
                slider.invalidate();

                return;
            }

            case 1:
                SlideToActView.e(slider, animation);
                return;

            case 2:
            {
                int i=SlideToActView.c0;

                final Object value=animation.getAnimatedValue();

                // Cases 2 and 7 do the same thing.
                slider.g=(Integer)value;
                slider.invalidate();

                return;
            }

            case 3:
            {
                int i=SlideToActView.c0;

                final Object value=animation.getAnimatedValue();

                slider.B=(Integer)value;
                slider.invalidate();

                return;
            }

            case 4:
                SlideToActView.f(slider, animation);
                return;

            case 5:
                SlideToActView.a(slider, animation);
                return;

            case 6:
                SlideToActView.c(slider, animation);
                return;

            case 7:
            {
                int i=SlideToActView.c0;

                final Object value=animation.getAnimatedValue();

                slider.g=(Integer)value;
                slider.invalidate();

                return;
            }

            case 8:
            {
                int i=SlideToActView.c0;

                final Object value=animation.getAnimatedValue();

                slider.e=(Integer)value;

                slider.invalidateOutline();
                slider.invalidate();

                return;
            }

            case 9:
            {
                int i=SlideToActView.c0;

                // The flag makes the copy from A to C happen only on the first update after F was
                // cleared.
                if(!slider.F)
                {
                    slider.F=true;
                    slider.C=slider.A;
                }

                return;
            }

            // Any other byte value, including negative ones, writes the animated value into C.
            default:
            {
                int i=SlideToActView.c0;

                final Object value=animation.getAnimatedValue();

                slider.C=(Integer)value;
                slider.invalidate();
            }
        }
    }
}
