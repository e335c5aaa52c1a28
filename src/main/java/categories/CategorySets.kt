package categories

import app.rallevo.core.Category
import app.rallevo.serial2.AbstractValueDecoder

object CategorySets {
    /** The category's id and the ids of everything under it. */
    @JvmStatic
    fun buildIdSet(id: String, categories: List<Category>): LinkedHashSet<String> =
        AbstractValueDecoder.collectCategoryIds(id, categories) as LinkedHashSet<String>
}
