package in.daldaza.transightcompasspro.data.model.history;

public class HistoryModel { }
