/*
 * Static helpers for Android's view inspector and font APIs, both of which need API level 29 or
 * later. The map methods each register one Toolbar property name with a PropertyMapper and return
 * the property id the mapper assigns. The other methods forward to the
 * Typeface.CustomFallbackBuilder and FontFamily.Builder constructors or to setSystemFallback. No
 * helper holds state.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.inspector.PropertyMapper;

public abstract class ToolbarPropertyMapper {

   /**
    * The id argument is the attribute resource id; the int returned is the id under which the
    * property's value is later read through a PropertyReader. mapInt is used for the insets and
    * margins.
    */
   public static int mapContentInsetLeft(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetLeft", id);
   }

   public static int mapContentInsetRight(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetRight", id);
   }

   public static int mapContentInsetStart(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetStart", id);
   }

   public static int mapContentInsetStartWithNavigation(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetStartWithNavigation", id);
   }

   public static int mapTitleMarginEnd(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginEnd", id);
   }

   /**
    * Starts a custom fallback chain whose first family is the one given; further families and a
    * system fallback are added on the returned builder.
    */
   public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
      return new Typeface.CustomFallbackBuilder(family);
   }

   public static FontFamily.Builder createFontFamilyBuilder(Font font) {
      return new FontFamily.Builder(font);
   }

   public static void noOpFontStub() {
   }

   /**
    * Names the system font family consulted after every custom family in the chain, for glyphs
    * none of them provide.
    */
   public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
      builder.setSystemFallback(familyName);
   }

   public static int mapTitleMarginStart(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginStart", id);
   }

   public static FontFamily.Builder createFontFamilyBuilderForFont(Font font) {
      return new FontFamily.Builder(font);
   }

   public static void noOpFamilyStub() {
   }

   /**
    * mapObject is used for properties whose value is an object, such as the logo drawable, the
    * menu and text values like the title.
    */
   public static int mapLogo(PropertyMapper mapper, int id) {
      return mapper.mapObject("logo", id);
   }

   public static int mapLogoDescription(PropertyMapper mapper, int id) {
      return mapper.mapObject("logoDescription", id);
   }

   public static int mapCollapseContentDescription(PropertyMapper mapper, int id) {
      return mapper.mapObject("collapseContentDescription", id);
   }

   public static int mapMenu(PropertyMapper mapper, int id) {
      return mapper.mapObject("menu", id);
   }

   public static int mapNavigationContentDescription(PropertyMapper mapper, int id) {
      return mapper.mapObject("navigationContentDescription", id);
   }

   public static int mapNavigationIcon(PropertyMapper mapper, int id) {
      return mapper.mapObject("navigationIcon", id);
   }

   /**
    * popupTheme is the one property mapped with mapResourceId, since its value is a style resource
    * id rather than a number or an object.
    */
   public static int mapPopupTheme(PropertyMapper mapper, int id) {
      return mapper.mapResourceId("popupTheme", id);
   }

   public static int mapSubtitle(PropertyMapper mapper, int id) {
      return mapper.mapObject("subtitle", id);
   }

   public static int mapTitle(PropertyMapper mapper, int id) {
      return mapper.mapObject("title", id);
   }

   public static int mapTitleMarginBottom(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginBottom", id);
   }

   public static int mapTitleMarginTop(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginTop", id);
   }

   public static int mapCollapseIcon(PropertyMapper mapper, int id) {
      return mapper.mapObject("collapseIcon", id);
   }

   public static int mapContentInsetEnd(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetEnd", id);
   }

   public static int mapContentInsetEndWithActions(PropertyMapper mapper, int id) {
      return mapper.mapInt("contentInsetEndWithActions", id);
   }
}
