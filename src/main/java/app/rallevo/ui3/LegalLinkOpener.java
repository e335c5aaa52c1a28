/*
 * Builds a no-argument action that opens a legal or publisher page through UiHelpers.openUrl with
 * the stored view model and strings. The kind picks the page, and the language picks its localized
 * address.
 */
package app.rallevo.ui3;

import app.rallevo.core.Lang;
import domain.LegalDocument;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import legal.LegalUrls;

public final class LegalLinkOpener implements Function0 {
   /**
    * 0 opens the privacy document, 1 opens the terms document, and any other value opens the
    * publisher page.
    */
   public final int kind;
   public final Lang language;
   public final HomeViewModel viewModel;
   public final LocalizedStrings strings;

   public LegalLinkOpener(Lang language, HomeViewModel viewModel, LocalizedStrings strings, int kind) {
      this.kind = kind;
      this.language = language;
      this.viewModel = viewModel;
      this.strings = strings;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            {
               LegalDocument document = LegalDocument.PRIVACY;
               // LegalUrls.urlFor resolves the address from the stored language and the chosen
               // document.
               String url = LegalUrls.urlFor(this.language, document);
               LocalizedStrings strings = this.strings;
               UiHelpers.openUrl(viewModel, strings, url);
               return Unit.INSTANCE;
            }
         case 1:
            {
               LegalDocument document = LegalDocument.TERMS;
               String url = LegalUrls.urlFor(this.language, document);
               LocalizedStrings strings = this.strings;
               UiHelpers.openUrl(viewModel, strings, url);
               return Unit.INSTANCE;
            }
         default:
            {
               Lang language = this.language;
               // Fails with a null-check error if the opener was built without a language, before
               // any address is built.
               Intrinsics.checkNotNullParameter(language, "lang");
               // Only Arabic selects the ar path segment; every other language falls back to en.
               String url = "https://publisher.example/" + (language == Lang.AR ? "ar" : "en") + "/";
               UiHelpers.openUrl(viewModel, this.strings, url);
               return Unit.INSTANCE;
            }
      }
   }
}
