/*
 * Animation step that writes one View property, chosen by a byte index, using the value computed
 * by the inherited valueAt, and then returns the inherited running flag.
 */
package unnamed;

import android.view.View;

public final class ViewPropertySetter extends PropertyAnimation {
   public final byte propertyIndex;

   public ViewPropertySetter(byte propertyIndex) {
      super();
      this.propertyIndex = propertyIndex;
   }

   @Override
   public final boolean setProperty(float f, long currentTime, AnimationState2 state, View view) {
      // Indices 0 to 8 map to alpha, elevation, rotation, rotationX, rotationY, scaleX, scaleY,
      // translationX and translationY. Any other value, including 9 or a negative byte, sets
      // translationZ. For example, index 5 writes valueAt's result to scaleX.
      switch(this.propertyIndex) {
         case 0:
            view.setAlpha(this.valueAt(f, currentTime, state, view));
            break;
         case 1:
            view.setElevation(this.valueAt(f, currentTime, state, view));
            break;
         case 2:
            view.setRotation(this.valueAt(f, currentTime, state, view));
            break;
         case 3:
            view.setRotationX(this.valueAt(f, currentTime, state, view));
            break;
         case 4:
            view.setRotationY(this.valueAt(f, currentTime, state, view));
            break;
         case 5:
            view.setScaleX(this.valueAt(f, currentTime, state, view));
            break;
         case 6:
            view.setScaleY(this.valueAt(f, currentTime, state, view));
            break;
         case 7:
            view.setTranslationX(this.valueAt(f, currentTime, state, view));
            break;
         case 8:
            view.setTranslationY(this.valueAt(f, currentTime, state, view));
            break;
         default:
            view.setTranslationZ(this.valueAt(f, currentTime, state, view));
      }

      // Returns the inherited running flag as it is; this method never changes it.
      return running;
   }
}
