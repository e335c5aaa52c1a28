package app.rallevo.ui3

/** Length of the date range a report or filter covers. */
enum class DateRange { DAY, WEEK, MONTH, YEAR, CUSTOM }
