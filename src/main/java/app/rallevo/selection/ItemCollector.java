package app.rallevo.selection;

import app.rallevo.ui3.DateRange;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The date ranges picked so far and the date the next pick starts from. */
public final class ItemCollector {
    public final List<DateRange> items = new ArrayList<>();
    public LocalDate date;

    public final void addItem(DateRange item) {
        items.add(item);
    }

    public final void setDate(LocalDate date) {
        this.date = date;
    }
}
