package app.health

/** The kinds of Health Connect records the app can read, by the names of their read permissions. */
enum class HealthSource {
    STEPS,
    ACTIVE_CALORIES_BURNED,
    TOTAL_CALORIES_BURNED,
    BLOOD_PRESSURE,
    ELEVATION_GAINED,
    SLEEP,
    WEIGHT,
    HEIGHT,
    EXERCISE,
    HEART_RATE,
    RESTING_HEART_RATE,
    NUTRITION,
    HYDRATION,
    FLOORS_CLIMBED,
    DISTANCE,
    WHEELCHAIR_PUSHES,
}
