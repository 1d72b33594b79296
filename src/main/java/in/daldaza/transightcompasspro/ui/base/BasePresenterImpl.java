/*
 * Shared presenter base holding an optional DataRepository, from which subclasses read the user id
 * and uuid.
 */
package in.daldaza.transightcompasspro.ui.base;

import in.daldaza.transightcompasspro.data.DataRepository;

public abstract class BasePresenterImpl implements BasePresenter{

    private DataRepository dataRepository;

    /**
     * Leaves the repository null, so subclasses built this way must not call getUserId or getUuid.
     */
    public BasePresenterImpl() {}

    public BasePresenterImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    protected String getUserId(){
        return dataRepository.getUserId();
    }
    protected String getUuid(){
        return dataRepository.getUuid();
    }

    /* Does nothing by default; subclasses may override it. */
    @Override
    public void onDestroy() {}
}
