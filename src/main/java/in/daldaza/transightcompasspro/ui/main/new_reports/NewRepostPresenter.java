package in.daldaza.transightcompasspro.ui.main.new_reports;

import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

/**
 * The reports menu makes no request: each tile only navigates.
 */
public class NewRepostPresenter extends BasePresenterImpl implements NewReportContract.Presenter {

    public NewRepostPresenter(DataRepository dataRepository, NewReportContract.View view) {
        super(dataRepository);
    }
}
