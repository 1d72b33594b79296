package in.daldaza.transightcompasspro.data.local;

/**
 * Local database access; the app keeps nothing in a database of its own yet.
 */
public interface DbHelper {
}
