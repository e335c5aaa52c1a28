package categories

import app.rallevo.core.Category
import app.rallevo.serial2.AbstractValueDecoder
import app.rallevo.ui2.KotlinInternals

/** The category tree: children, subtrees and removal, over AbstractValueDecoder's tree helpers. */
object CategoryTree {
    /** The categories directly under parentId (top-level ones for null), in their order. */
    @JvmStatic
    fun childrenOf(parentId: String?, categories: List<Category>): List<Category> =
        categories.filter { it.parentId == parentId }.sortedBy { it.order }

    /** The ids of the category's subtree, the category itself first when includeSelf. */
    @JvmStatic
    fun subtreeIds(id: String, categories: List<Category>, includeSelf: Boolean): Set<String> {
        val ids: MutableSet<String> = AbstractValueDecoder.collectCategoryIds(id, categories) as MutableSet<String>
        if (!includeSelf) ids.remove(id)
        return ids
    }

    /** The categories without id, its children moved up, or the failure that stopped it. */
    @JvmStatic
    fun removeCategory(id: String, categories: List<Category>): Any? =
        try {
            AbstractValueDecoder.removeCategory(id, categories)
        } catch (e: Exception) {
            KotlinInternals.createFailure(e)
        }

    @JvmStatic
    fun succeeded(result: Any?): Boolean = !KotlinInternals.isFailure(result)
}
