// Stands for the host of a run of steps that the copied runFinalActions drives (its library is unknown):
// the current steps and a run of one kind, each a list of items that may be done.
package workflow

interface WorkflowHost {
    val steps: Run

    suspend fun run(kind: WorkflowKind): Run

    class Run(val items: List<Item>)

    class Item(val done: Boolean)
}
