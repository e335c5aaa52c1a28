// Stands for the kind of a workflow run; runFinalActions asks for the final run.
package workflow

enum class WorkflowKind { Final }
