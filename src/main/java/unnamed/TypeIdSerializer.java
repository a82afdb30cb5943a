/*
 * Writes what surrounds a polymorphic value so that its type id travels with it. writeTypePrefix
 * resolves the id once, stores it in typeId.c, and writes it in the style that the inclusion
 * setting in typeId.e selects. It also opens an object or array when the value shape in typeId.f
 * asks for one. writeTypeSuffix must be called afterwards with the same WritableTypeId, since it
 * relies on typeId.g and typeId.e as the prefix left them to close what was opened.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

public abstract class TypeIdSerializer extends AbstractTypeSerializer {
   public final TypeIdResolver idResolver;
   public final BeanProperty property;

   public TypeIdSerializer(TypeIdResolver idRes, BeanProperty property) {
      this.idResolver = idRes;
      this.property = property;
   }

   @Override
   public final WritableTypeId writeTypePrefix(JsonGenerator g, WritableTypeId typeId) throws IOException {
      // The id is resolved only when typeId.c is still null, from the value alone, or from the
      // value and typeId.b when that class is set.
      if (typeId.c == null) {
         Object value = typeId.a;
         Class cls = typeId.b;
         TypeIdResolver idRes = this.idResolver;
         typeId.c = cls == null ? idRes.idFromValue(value) : idRes.idFromValueAndType(cls, value);
      }

      g.getClass();
      Object id = typeId.c;
      // When g.g() is true the id is passed to g.t0 and typeId.g is cleared, so the suffix writes
      // no id-related closing.
      if (g.g()) {
         typeId.g = false;
         g.t0(id);
      } else {
         String idStr = id instanceof String ? (String)id : String.valueOf(id);
         typeId.g = true;
         WritableTypeId.Inclusion include = typeId.e;
         // An inclusion that needs an object context is switched to WRAPPER_ARRAY when the value
         // is not an object, and the switch is stored so the suffix closes the same structure.
         if (typeId.f != JsonToken.START_OBJECT && include.requiresObjectContext()) {
            include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
            typeId.e = include;
         }

         switch (include) {
            case PARENT_PROPERTY:
            case PAYLOAD_PROPERTY:
               // Both property styles write nothing here; for PARENT_PROPERTY the suffix writes
               // the id after the value.
               break;
            case METADATA_PROPERTY:
               g.o0(typeId.a);
               g.s0(typeId.d, idStr);
               // Returns early because g.o0 already handled the value start, so the shape step
               // below must not run again.
               return typeId;
            case WRAPPER_OBJECT:
               g.n0();
               g.U(idStr);
               break;
            default:
               g.m0();
               g.r0(idStr);
         }
      }

      JsonToken valueShape = typeId.f;
      if (valueShape == JsonToken.START_OBJECT) {
         g.o0(typeId.a);
      } else if (valueShape == JsonToken.START_ARRAY) {
         g.m0();
      }

      return typeId;
   }

   @Override
   public final WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId) throws IOException {
      g.getClass();
      JsonToken cin = typeId.f;
      if (cin == JsonToken.START_OBJECT) {
         g.R();
      } else if (cin == JsonToken.START_ARRAY) {
         g.P();
      }

      // Only the path where typeId.g was set in the prefix has id-related closing to do.
      if (typeId.g) {
         switch (typeId.e) {
            case PARENT_PROPERTY:
               Object id = typeId.c;
               String idStr = id instanceof String ? (String)id : String.valueOf(id);
               g.s0(typeId.d, idStr);
               break;
            case PAYLOAD_PROPERTY:
            case METADATA_PROPERTY:
               break;
            case WRAPPER_ARRAY:
               g.P();
               break;
            // The default branch pairs with the prefix's WRAPPER_OBJECT case, and WRAPPER_ARRAY
            // pairs with the prefix's default case.
            default:
               g.R();
         }
      }

      return typeId;
   }

   @Override
   public String getPropertyName() {
      return null;
   }
}
