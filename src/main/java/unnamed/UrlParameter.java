/*
 * Sets up a TagHandler bound to the "url" tag name.
 */
package unnamed;

public final class UrlParameter extends TagHandler {
   public UrlParameter() {
      this.tag = "url";
   }

   @Override
   public final void handle(String value) {
      throw null;
   }
}
