/*
 * Route value naming a detail screen by id and tab. The one-argument constructor opens the
 * OVERVIEW tab.
 */
package app.rallevo.ui3;

public final class DetailRoute implements Route {
    public final String id;
    public final DetailTab tab;

    public DetailRoute(String str) {
        this(str, DetailTab.OVERVIEW);
    }

    public DetailRoute(String id, DetailTab tab) {
        r2.i_2.e(id, "id");
        r2.i_2.e(tab, "tab");
        this.id = id;
        this.tab = tab;
    }

    /**
     * Equality and hashCode both use id and tab, so the same id on different tabs gives distinct
     * routes. toString prints the Detail(...) form rather than the class name.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailRoute)) {
            return false;
        }
        DetailRoute detailRoute = (DetailRoute) other;
        if (!r2.i_2.a(this.id, detailRoute.id)) {
            return false;
        }
        return this.tab == detailRoute.tab;
    }

    @Override
    public final int hashCode() {
        return (this.id.hashCode() * 31) + this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "Detail(id=" + this.id + ", tab=" + this.tab + ")";
    }
}
