package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineTo extends PathSegment {
   public float pointX;
   public float pointY;

   // Adds the line in untransformed coordinates, then re-applies the transform.
   @Override
   public final void addLineTo(Matrix transform, Path path) {
      // this.matrix is reused as scratch space for the inverse and is overwritten on every call.
      Matrix inverse = this.matrix;
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.pointX, this.pointY);
      path.transform(transform);
   }
}
