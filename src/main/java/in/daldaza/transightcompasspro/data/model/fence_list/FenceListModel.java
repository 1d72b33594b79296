package in.daldaza.transightcompasspro.data.model.fence_list;

public class FenceListModel { }
