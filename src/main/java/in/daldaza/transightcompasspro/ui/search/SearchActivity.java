/*
 * Shows a search screen where the user types into a toolbar SearchView and picks one of the
 * vehicles listed below; the choice goes back to the calling activity as a result. onCreate builds
 * the presenter and the list, and onCreateOptionsMenu then hands the SearchView to the presenter.
 * The presenter filters results and calls back notifyAdapter, showLoader and hideLoader. The from,
 * where and quoteId extras are read in onCreate: from and quoteId go into every search, and from
 * and where come back in the result, with where also used as the result code.
 */
package in.daldaza.transightcompasspro.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.search.SearchData;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseActivity;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.utils.AppLogger;

import java.lang.reflect.Field;

public class SearchActivity extends BaseActivity implements SearchContract.View {

    //================================================================================
    // Fields
    //================================================================================

    @BindView(R.id.recyclerViewSearch) RecyclerView recyclerViewSearch;
    /**
     * Used only as a progress spinner, because pull-to-refresh is disabled in initUi.
     */
    @BindView(R.id.swipeToRefresh) SwipeRefreshLayout swipeToRefresh;

    private SearchPresenter presenter;
    private AdapterSearch adapterSearch;

    /**
     * These defaults apply when the starting intent lacks the extra; where, 1 unless overridden,
     * is also the result code.
     */
    private String from = "";
    private int where = 1;
    private String quoteId = "";

    //================================================================================
    // Activity Life Cycle
    //================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setToolbar();
        // The presenter must exist before setAdapter, since the adapter reads its count and rows
        // from it.
        presenter = new SearchPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(this), PreferenceManager.getInstance()), this);
        getIntentDatas();
        initUi();
        setAdapter();
    }

    // Reading the Intent extras
    private void getIntentDatas() {
        if(getIntent().hasExtra("from")){
            from = getIntent().getStringExtra("from");
            AppLogger.d(from + ":from");
        }
        if(getIntent().hasExtra("where")){
            where = getIntent().getIntExtra("where",1);
            AppLogger.d(where + ":where");
        }
        if(getIntent().hasExtra("quoteId")){
            // quoteId is sent as an int and kept as its decimal text, e.g. 42 becomes "42". If the
            // extra exists but is not an int, getIntExtra yields the default 0, giving "0".
            quoteId = String.valueOf(getIntent().getIntExtra("quoteId",0));
            AppLogger.d(quoteId + ":where");
        }
    }

    // Setting Up the Toolbar
    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar runs first, so getSupportActionBar returns this toolbar's action bar
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorWhite)));
    }

    //Initializing the UI Components
    private void initUi(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(linearLayoutManager);
        // Disabling only blocks the pull gesture; setRefreshing from showLoader still shows the
        // spinner.
        swipeToRefresh.setEnabled(false);
    }

    // Setting up the Search Adapter
    private void setAdapter() {
        adapterSearch = new AdapterSearch(presenter, this);
        recyclerViewSearch.setAdapter(adapterSearch);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    // Creating the Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Reads SearchView's private mSearchHintIcon field by reflection and makes that hint icon
        // invisible with zero alpha and empty bounds. If the field is absent or not a Drawable,
        // the exception is printed and the icon stays.
        try {
            Field field = SearchView.class.getDeclaredField("mSearchHintIcon");
            field.setAccessible(true);
            Drawable searchIcon = (Drawable) field.get(searchView);
            searchIcon.setAlpha(0);
            searchIcon.setBounds(0,0,0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Expands the view at once, so the text field is open without a tap on the search icon.
        searchView.onActionViewExpanded();
        View searchPlate = searchView.findViewById(R.id.search_plate);
        // Transparent with MULTIPLY blanks the plate background, which removes its underline.
        searchPlate.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        searchView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Ties the view to this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // from and quoteId were set in onCreate, before the menu is built, so the query stream
        // starts with the intent's values.
        presenter.getSearchResult(searchView,from,quoteId); // Passing the Search View to the Presenter
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow triggers back, but every item is reported as handled by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the slide-in animation whenever the activity starts.
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        // Sets the reverse slide before the activity leaves through super.onBackPressed.
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void notifyAdapter() {
        // A full refresh is used because the presenter replaces the whole list on each result.
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void setSelectedLocation(SearchData searchData) {
        Intent intent = new Intent();
        intent.putExtra("data",searchData);
        intent.putExtra("from",from);
        intent.putExtra("where",where);
        setResult(where,intent);
        finish();
    }

    @Override
    public void showLoader() {
        // The null guard leaves the spinner alone when the view is not bound, and setRefreshing is
        // called only when the state actually changes.
        if (swipeToRefresh != null) {
            if (!swipeToRefresh.isRefreshing()) {
                swipeToRefresh.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoader() {
        if (swipeToRefresh != null) {
            if (swipeToRefresh.isRefreshing()) {
                swipeToRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter clears its subscriptions here, so no later search result updates this
        // destroyed screen.
        presenter.onDestroy();
    }
}
