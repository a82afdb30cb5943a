/*
 * Maps markup tag names to fixed integer codes held in one static HashMap that the static
 * initializer fills once. The lookup field exposes that map through the TagLookup interface.
 */
package unnamed;

import java.util.HashMap;

public final class TagCodeMap {
   /**
    * Although this field is initialized before tagCodes, it reads the map only when codeOf is
    * called, after class initialization has filled it.
    */
   public static final TagLookup lookup = new TagLookup() {
      // Returns the stored code, or -1 for any name not in the map, so "b" gives 11 and "h1" gives
      // -1. Because HashMap accepts a null key, a null name also gives -1 instead of throwing.
      public final int codeOf(String tagName) {
         Integer code = (Integer)TagCodeMap.tagCodes.get(tagName);
         int result;
         if (code != null) {
            result = code;
         } else {
            result = -1;
         }

         return result;
      }
   };
   public static final HashMap tagCodes;

   static {
      HashMap codes = new HashMap<>();
      tagCodes = codes;
      codes.put("p", 1);
      tagCodes.put("b", 11);
      tagCodes.put("i", 12);
      tagCodes.put("u", 13);
      tagCodes.put("ud", 14);
      tagCodes.put("em", 15);
      tagCodes.put("color", 16);
      tagCodes.put("url", 19);
      tagCodes.put("img", 21);
      tagCodes.put("imgspan_", 22);
      tagCodes.put("float_", 23);
      tagCodes.put("tex", 31);
      tagCodes.put("num", 41);
      tagCodes.put("input", 42);
      tagCodes.put("audio", 43);
      tagCodes.put("br", 91);
      tagCodes.put("ann", 101);
      tagCodes.put("flatex", 201);
      tagCodes.put("foption", 211);
      tagCodes.put("fblank", 221);
      tagCodes.put("trans", 301);
      tagCodes.put("phrase", 302);
      tagCodes.put("materialid", 400);
   }

   public interface TagLookup {
      int codeOf(String tagName);
   }
}
