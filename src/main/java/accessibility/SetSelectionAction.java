/*
 * Empty abstract CommitmentIndexer subtype passed with the set-selection action, id 131072.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class SetSelectionAction extends CommitmentIndexer {
}
