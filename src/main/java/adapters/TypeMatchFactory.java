package adapters;

import o5.a0_2;
import o5.b0_2;
import o5.n_2;

// Hands out the same adapter for either of two raw types.
public final class TypeMatchFactory implements b0_2 {

   /**
    * variant only changes toString order; a() matches types the same way in both branches.
    */
   public final int variant;
   public final Class leftType;
   public final Class rightType;
   public final a0_2 adapter;

   public TypeMatchFactory(Class leftType, Class rightType, a0_2 adapter, int variant) {
      this.variant = variant;
      this.leftType = leftType;
      this.rightType = rightType;
      this.adapter = adapter;
   }

   /**
    * Returns the adapter only when the requested raw type is exactly leftType or rightType.
    * Subclasses do not match, and any other type gets null.
    */
   @Override
   public final a0_2 a(n_2 gson, v5.a_2 type) {
      int variant = this.variant;
      a0_2 result = null;
      Class leftType = this.leftType;
      Class rightType = this.rightType;
      a0_2 adapter = this.adapter;
      switch (variant) {
         case 0:
            Class rawType1 = type.a;
            if (rawType1 == leftType || rawType1 == rightType) {
               result = adapter;
            }
            return result;
         default:
            Class rawType2 = type.a;
            if (rawType2 == leftType || rawType2 == rightType) {
               result = adapter;
            }
            return result;
      }
   }

   @Override
   public final String toString() {
      int variant = this.variant;
      a0_2 adapter = this.adapter;
      Class leftType = this.leftType;
      Class rightType = this.rightType;
      // variant 0 lists the second type first
      switch (variant) {
         case 0:
            return "Factory[type=" + rightType.getName() + "+" + leftType.getName() + ",adapter=" + adapter + "]";
         default:
            return "Factory[type=" + leftType.getName() + "+" + rightType.getName() + ",adapter=" + adapter + "]";
      }
   }
}
