package categories

import app.rallevo.core.Category

object CategoryRules {
    /**
     * Whether categories form a tree: ids are unique, every parent is one of them, and no category
     * lies under itself.
     */
    @JvmStatic
    fun areValid(categories: List<Category>): Boolean {
        val byId = categories.associateBy { it.id }
        if (byId.size != categories.size) return false
        return categories.all { category ->
            val seen = HashSet<String>()
            var parentId = category.parentId
            while (parentId != null) {
                if (!seen.add(parentId) || parentId == category.id) return@all false
                parentId = (byId[parentId] ?: return@all false).parentId
            }
            true
        }
    }
}
