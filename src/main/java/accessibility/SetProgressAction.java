/*
 * Empty abstract CommitmentIndexer subtype passed with the set-progress accessibility action.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class SetProgressAction extends CommitmentIndexer {
}
