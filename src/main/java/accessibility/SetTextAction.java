/*
 * Empty abstract CommitmentIndexer subtype passed with the set-text action, id 2097152.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class SetTextAction extends CommitmentIndexer {
}
