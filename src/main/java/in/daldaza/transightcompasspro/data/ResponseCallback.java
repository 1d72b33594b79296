package in.daldaza.transightcompasspro.data;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.DaldazaApp;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Callers answer onSuccess and onError; no network and no data end the loading state here and
 * tell the user.
 */
public abstract class ResponseCallback<T> implements BaseResponseCallback<T> {

    // Private: the presenters' anonymous callbacks mean their own view field.
    private final BaseView baseView;

    public ResponseCallback(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void onNetworkNotAvailable(RequestInfo requestInfo) {
        baseView.hideLoadingIndicator();
        baseView.hideProgressDialog();
        baseView.showError(DaldazaApp.getContext().getString(R.string.no_internet));
    }

    @Override
    public void onDataNotAvailable(RequestInfo requestInfo) {
        baseView.hideLoadingIndicator();
        baseView.hideProgressDialog();
        baseView.showError(DaldazaApp.getContext().getString(R.string.no_data));
    }
}
