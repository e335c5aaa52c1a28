package domain

/** The legal pages the settings link to, under the path each has on the publisher's site. */
enum class LegalDocument(val path: String) {
    PRIVACY("privacy"),
    TERMS("terms"),
}
