/*
 * Wraps a list of SearchData, with no status field.
 */
package in.daldaza.transightcompasspro.data.model.search;

import java.util.List;

public class SearchModel {
    private List<SearchData> data;

    public List<SearchData> getData() {
        return data;
    }
}
