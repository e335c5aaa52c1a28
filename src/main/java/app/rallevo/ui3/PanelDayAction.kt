package app.rallevo.ui3

import java.time.LocalDate

/**
 * The day sheet's buttons on [date]: kind 1 closes the sheet and opens the day in the agenda,
 * kind 2 closes it and adds an item on that day, kind 3 closes the sheet and shows the day board (the home
 * screen on that date).
 */
class PanelDayAction(
    private val actions: HomeViewModel,
    private val date: LocalDate,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? {
        when (kind) {
            1 -> {
                actions.dismissSheet()
                actions.showAgenda(date)
            }
            2 -> {
                // The day sheet closes as for the other two, so the editor the add sheet opens is not left under it.
                actions.dismissSheet()
                actions.sheetStack.add(DatedCategoryKey(date, 2))
            }
            else -> {
                actions.dismissSheet()
                actions.setSelectedDate(date)
                actions.setScreen(AgendaTab.HOME)
            }
        }
        return Unit
    }
}
