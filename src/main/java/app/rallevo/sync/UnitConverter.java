/*
 * A Function1 that turns a Health Connect unit object into a plain Double, with unitCode choosing
 * both the expected unit class and the scale. Each case casts its argument first, so a value of
 * the wrong class fails with a ClassCastException.
 */
package app.rallevo.sync;

import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Volume;

import q2.Function1;

public final class UnitConverter implements Function1 {
    /**
     * Codes 0, 1 and 5 expect Energy; 2, 21 and any code not listed expect Length; 3 expects
     * Volume; 4 and 6 to 18 expect Mass; 19 and 20 expect Pressure.
     */
    public final int unitCode;

    public UnitConverter(int unitCode) {
        this.unitCode = unitCode;
    }

    @Override
    public final Object invoke(Object from) {
        switch (unitCode) {
            case 0:
                // Calories divided by 1000 give kilocalories, so 250000 calories become 250.0.
                return Double.valueOf(((Energy)from).getInCalories() / 1000);
            case 1:
                return Double.valueOf(((Energy)from).getInCalories() / 1000);
            case 2:
                return Double.valueOf(((Length)from).getInMeters());
            case 3:
                return Double.valueOf(((Volume)from).getInLiters());
            case 4:
                return Double.valueOf(((Mass)from).getInGrams() / 1000); // kg
            case 5:
                return Double.valueOf(((Energy)from).getInCalories() / 1000);
            case 6:
                return Double.valueOf(((Mass)from).getInGrams());
            case 7:
                return Double.valueOf(((Mass)from).getInGrams());
            case 8:
                return Double.valueOf(((Mass)from).getInGrams());
            case 9:
                return Double.valueOf(((Mass)from).getInGrams());
            case 10:
                return Double.valueOf(((Mass)from).getInGrams());
            case 11:
                // Grams times 1000 give milligrams, so 0.5 g becomes 500.0. Cases 6 to 10 and 13
                // keep the value in grams.
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 12:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 13:
                return Double.valueOf(((Mass)from).getInGrams());
            case 14:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 15:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 16:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 17:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 18:
                return Double.valueOf(((Mass)from).getInGrams() * 1000);
            case 19:
                return Double.valueOf(((Pressure)from).getInMillimetersOfMercury());
            case 20:
                return Double.valueOf(((Pressure)from).getInMillimetersOfMercury());
            case 21:
                // Meters times 100 give centimeters, so 1.75 m becomes 175.0.
                return Double.valueOf(((Length)from).getInMeters() * 100);
            default:
                // Meters divided by 1000 give kilometers, so 5000 m becomes 5.0.
                return Double.valueOf(((Length)from).getInMeters() / 1000);
        }
    }
}
