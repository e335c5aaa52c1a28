package app.health

import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.WeightRecord

object HealthPermissionHelper {
    /** One page of recent records of each of four kinds, newest first. */
    data class DataPage(
        val sessions: List<ExerciseSessionRecord>,
        val allRecords: List<HeartRateRecord>,
        val points: List<NutritionRecord>,
        val weight: List<WeightRecord>,
    )
}
