package outline;

import java.util.ArrayList;
import java.util.Map;

/** R8 outline class: the new-list step of a grouping. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The getOrPut body of a grouping: puts a new list under key and returns it. */
    public static ArrayList getOrPutList(Map map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }
}
