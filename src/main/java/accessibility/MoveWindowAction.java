/*
 * Empty abstract CommitmentIndexer subtype passed with the move-window accessibility action.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class MoveWindowAction extends CommitmentIndexer {
}
