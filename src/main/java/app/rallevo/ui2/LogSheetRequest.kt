package app.rallevo.ui2

import app.rallevo.ui3.LogRecord

// The log sheet's request is the LogRecord the view model puts on the sheet stack, read under the
// names the sheet uses.
typealias LogSheetRequest = LogRecord

val LogRecord.activityId: String get() = aid
val LogRecord.entryId: String? get() = editLogId
/** The command id the sheet saves under, fixed when the sheet opened. */
val LogRecord.origin: String get() = commandId
