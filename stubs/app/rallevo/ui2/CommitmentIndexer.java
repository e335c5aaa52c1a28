// Stands for androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments, the base of the accessibility action argument types.
package app.rallevo.ui2;

public abstract class CommitmentIndexer extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {
}
