/*
 * Empty interface; types implementing it gain no methods from it.
 */
package in.daldaza.transightcompasspro.data;

public interface BaseDataService {
}
