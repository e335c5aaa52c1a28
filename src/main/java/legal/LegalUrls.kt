package legal

import app.rallevo.core.Lang
import domain.LegalDocument

object LegalUrls {
    /** The page of document on the publisher's site, in Arabic for Arabic and English otherwise. */
    @JvmStatic
    fun urlFor(lang: Lang, document: LegalDocument): String =
        "https://publisher.example/" + (if (lang == Lang.AR) "ar" else "en") + "/" + document.path + "/"
}
