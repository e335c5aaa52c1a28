/*
 * Empty abstract CommitmentIndexer subtype passed with the granularity actions 256 and 512.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class GranularityMoveAction extends CommitmentIndexer {
}
