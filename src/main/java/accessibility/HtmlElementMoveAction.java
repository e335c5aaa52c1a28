/*
 * Empty abstract CommitmentIndexer subtype passed with the HTML-element actions 1024 and 2048.
 */
package accessibility;

import app.rallevo.ui2.CommitmentIndexer;

public abstract class HtmlElementMoveAction extends CommitmentIndexer {
}
