/*
 * A source that can be checked for validity and turned into a draft under its own key.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Draft;

public interface DraftSource {
    String getKey();

    Draft toDraft(Activity activity);

    boolean isValid();
}
