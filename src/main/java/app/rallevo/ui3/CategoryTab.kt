package app.rallevo.ui3

/** The categories screen's tabs. */
enum class CategoryTab { CATEGORIES, PROJECTS }
