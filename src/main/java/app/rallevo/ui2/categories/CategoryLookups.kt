package app.rallevo.ui2.categories

import app.rallevo.core.Category
import app.rallevo.serial2.AbstractValueDecoder

/** The category with the id among categories, as the backup reader looks it up. */
fun findCategory(id: String?, categories: List<*>): Category? = AbstractValueDecoder.findCategory(id, categories)
