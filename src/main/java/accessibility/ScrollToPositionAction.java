/*
 * Empty abstract CommitmentIndexer subtype passed with the scroll-to-position accessibility
 * action.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class ScrollToPositionAction extends CommitmentIndexer {
}
