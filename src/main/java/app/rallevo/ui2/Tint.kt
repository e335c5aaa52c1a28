package app.rallevo.ui2

/** The same enum as core [app.rallevo.core.Tone], under the name some callers use. */
typealias Tint = app.rallevo.core.Tone
