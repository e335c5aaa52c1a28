package app.rallevo

import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Mass
import hosts.HealthConnectService
import java.time.ZoneId
import java.util.UUID

/**
 * The other apps' part of Health Connect for the tests and the start runner: the stand-in service
 * (stubs/hosts/HealthConnectService) made available, and records written into it as an app writes
 * them. A record is given as TYPE=AMOUNT@DAY,ORIGIN, e.g. "Steps=1200@2026-12-16,com.example.fit" (DAY as StartApp.day reads it)
 * (Steps: a count; Weight: kilograms), filed a minute after the day's start.
 */
object HealthApps {
    fun install() = HealthConnectService.install()

    fun write(spec: String) {
        val type = spec.substringBefore('=')
        val amount = spec.substringAfter('=').substringBefore('@').toDouble()
        val day = StartApp.day(spec.substringAfter('@').substringBefore(','))
        val origin = spec.substringAfter(',')
        val time = day.atStartOfDay(ZoneId.systemDefault()).plusMinutes(1).toInstant()
        val metadata = Metadata.Builder().setId(UUID.randomUUID().toString())
            .setDataOrigin(DataOrigin.Builder().setPackageName(origin).build()).build()
        val record: Record = when (type) {
            "Steps" -> StepsRecord.Builder(metadata, time, time.plusSeconds(60), amount.toLong()).build()
            "Weight" -> WeightRecord.Builder(metadata, time, Mass.fromGrams(amount * 1000)).build()
            else -> error("no record type \"$type\" (Steps, Weight)")
        }
        HealthConnectService.write(record)
    }
}
