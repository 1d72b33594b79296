/*
 * Wraps a status and a list of nested Data rows, each a fence's id and name; the id is a string,
 * so it is compared with equals, not ==.
 */
package in.daldaza.transightcompasspro.data.model.fence_list;

import java.util.List;

/** The user's fences. */
public class FenceListModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
