/*
 * Joins the API, preference and database helper contracts into one interface, which DataRepository
 * implements.
 */
package in.daldaza.transightcompasspro.data;

import in.daldaza.transightcompasspro.data.local.DbHelper;
import in.daldaza.transightcompasspro.data.pref.PreferenceHelper;
import in.daldaza.transightcompasspro.data.remote.ApiHelper;

public interface DataManager extends ApiHelper, PreferenceHelper, DbHelper {
}
