package health

/** The Health Connect reader under the name the record readers use for it. */
typealias HealthRepository = app.health.HealthFontProvider
