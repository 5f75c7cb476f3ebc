/*
 * Answers whether a slide shows date, header, footer and slide number, and what date and footer
 * text it carries. When fromMaster is false, flags come from the container's HeadersFootersAtom.
 * When it is true, the placeholder of the given type on a master sheet decides, and the first
 * sheet of the master slide is used if no sheet was given. Both constructors set fromMaster to
 * false.
 */
package unnamed;

import com.viewer.office.fc.hslf.record.CString;
import com.viewer.office.fc.hslf.record.HeadersFootersContainer;

public final class HeaderFooterHelper {
   public boolean useContainer;
   public boolean fromMaster;
   public HeadersFootersContainer container;
   public MasterSheet masterSheet;
   public MasterSlide masterSlide;

   public HeaderFooterHelper(HeadersFootersContainer container, MasterSlide masterSlide, boolean useContainer, boolean extraFlag) {
      this.container = container;
      this.useContainer = useContainer;
      this.masterSlide = masterSlide;
      this.fromMaster = false;
   }

   public HeaderFooterHelper(HeadersFootersContainer container, MasterSheet masterSheet, boolean useContainer, boolean extraFlag) {
      this.container = container;
      this.useContainer = useContainer;
      this.masterSheet = masterSheet;
      this.fromMaster = false;
   }

   /**
    * flag is handed to the atom's getFlag; placeholderType picks the master placeholder, which
    * counts as present only when it exists with non-null text.
    */
   public final boolean hasFlagValue(int flag, int placeholderType) {
      boolean result = false;
      if(this.fromMaster) {
         MasterSheet sheet = this.masterSheet;
         if(sheet == null) {
            // Falls back to the master slide's first sheet, so masterSlide has to be set whenever
            // masterSheet is null.
            sheet = this.masterSlide.getSheets()[0];
         }

         ShapeProperty property = sheet.findPlaceholder(placeholderType);
         if(property != null) {
            String value = property.getText();
            if(value != null) {
               result = true;
            }
         }
      } else {
         // Outside master mode the container has to be non-null, since it is dereferenced without
         // a check.
         result = this.container.getHeadersFootersAtom().getFlag(flag);
      }

      return result;
   }

   /**
    * In master mode text comes from the placeholder, otherwise from the given atom; with neither,
    * the result is null.
    */
   public final String getHeaderFooterText(int placeholderType, CString atom) {
      String text = null;
      String masterText;
      if(this.fromMaster) {
         MasterSheet sheet = this.masterSheet;
         if(sheet == null) {
            sheet = this.masterSlide.getSheets()[0];
         }

         ShapeProperty property = sheet.findPlaceholder(placeholderType);
         if(property != null) {
            masterText = property.getText();
         } else {
            masterText = null;
         }

         // "*" marks a placeholder without its own text
         if(!"*".equals(masterText)) {
            // A placeholder whose text is exactly "*" leaves the result null.
            text = masterText;
         }
      } else if(atom != null) {
         text = atom.getText();
      }

      return text;
   }

   public final String getDateText() {
      HeadersFootersContainer container = this.container;
      // A missing container yields a null atom, so outside master mode the date text is then null.
      return this.getHeaderFooterText(7, container == null ? null : container.getUserDateAtom());
   }

   public final String getFooterText() {
      HeadersFootersContainer container = this.container;
      // 9 is the footer placeholder type, matching the flag and placeholder pairs listed above
      // hasDate.
      return this.getHeaderFooterText(9, container == null ? null : container.getFooterAtom());
   }

   /**
    * Flag and placeholder pairs: date 1/7, header 16/10, slide number 8/8, footer 32/9.
    */
   public final boolean hasDate() {
      return this.hasFlagValue(1, 7);
   }

   public final boolean hasFooter() {
      return this.hasFlagValue(32, 9);
   }

   public final boolean hasSlideNumber() {
      return this.hasFlagValue(8, 8);
   }

   public final boolean hasHeader() {
      return this.hasFlagValue(16, 10);
   }
}
