/*
 * Gson asks each registered factory in turn for an adapter, and a null result lets it move on to
 * the next one. Raw classes are compared with ==, so a subclass of either type gets no adapter,
 * while List<String> and List<Integer> both match a List entry.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// Hands out the same adapter for either of two raw types.
public final class TypeMatchFactory implements TypeAdapterFactory {

   /**
    * variant only changes toString order; create() matches types the same way in both branches.
    */
   public final int variant;
   public final Class leftType;
   public final Class rightType;
   public final TypeAdapter adapter;

   public TypeMatchFactory(Class leftType, Class rightType, TypeAdapter adapter, int variant) {
      this.variant = variant;
      this.leftType = leftType;
      this.rightType = rightType;
      this.adapter = adapter;
   }

   /**
    * Returns null when neither class matches, e.g. leftType String and rightType Integer with a
    * request for Long.
    */
   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      int variant = this.variant;
      TypeAdapter result = null;
      Class leftType = this.leftType;
      Class rightType = this.rightType;
      TypeAdapter adapter = this.adapter;
      switch (variant) {
         case 0:
            Class rawType1 = type.getRawType();
            if (rawType1 == leftType || rawType1 == rightType) {
               result = adapter;
            }
            // result stays null unless the raw class is one of the two, which tells Gson this
            // factory declines the type.
            return result;
         default:
            Class rawType2 = type.getRawType();
            if (rawType2 == leftType || rawType2 == rightType) {
               result = adapter;
            }
            return result;
      }
   }

   @Override
   public final String toString() {
      int variant = this.variant;
      TypeAdapter adapter = this.adapter;
      Class leftType = this.leftType;
      Class rightType = this.rightType;
      // variant 0 lists the second type first
      switch (variant) {
         case 0:
            // E.g. leftType String and rightType Integer give
            // Factory[type=java.lang.Integer+java.lang.String,adapter=...].
            return "Factory[type=" + rightType.getName() + "+" + leftType.getName() + ",adapter=" + adapter + "]";
         default:
            // Any variant other than 0, including negative values, takes this branch.
            return "Factory[type=" + leftType.getName() + "+" + rightType.getName() + ",adapter=" + adapter + "]";
      }
   }
}
