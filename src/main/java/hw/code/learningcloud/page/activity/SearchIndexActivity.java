/*
 * Search screen that switches between a saved keyword history and a paged course result list. Text
 * sent by the search button or the keyboard's search action is trimmed, upper-cased and routed.
 * Six-character codes starting with C or V open a course or members screen after a login check.
 * Any other text is saved to history and sent through loadList to HomeDataViewModel. The classData
 * observer fills or extends resultAdapter according to loadMode, and curPage, total and pageSize
 * decide when load-more stops.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.ActiveCourseAdapter;
import app.adapter2.SearchHistoryAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.SearchBaseBinding;
import hw.code.learningcloud.viewmodel.home.HomeDataViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives history taps and deletes through HistoryClickListener and keyboard actions through
 * OnEditorActionListener; onCreate registers the activity itself for both.
 */
public class SearchIndexActivity extends BaseActivity implements SearchHistoryAdapter.HistoryClickListener , TextView.OnEditorActionListener {

    public SearchBaseBinding binding65;
    public HomeDataViewModel presenter;
    public ActiveCourseAdapter resultAdapter;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Up to five recent keywords, oldest first; read from and written back to ACache under
     * "SearchList".
     */
    public ArrayList<String> history = new ArrayList<>();

    public String keyword = "";
    /**
     * Fixed page size sent with every request; together with total it sets the last page in
     * onLoadMore.
     */
    public int pageSize = 100;
    /**
     * Page numbers start at 1; every new search, history tap or refresh resets this to 1.
     */
    public int curPage=1;
    /**
     * Result count reported by the latest response, used to work out the last page.
     */
    public int total=0;
    /**
     * The classData observer replaces the result list for modes 1 and 2 and appends for any
     * other value, so set this before calling loadList.
     */
    public int loadMode = 1; //1加载数据2刷新数据3Load更多
    /**
     * Inflated in initRecyclerViews and handed to the adapter when a replace-mode response has no
     * rows.
     */
    public View emptyView;
    /**
     * Holds the list from the latest replace-mode response; appended pages go only into the
     * adapter.
     */
    public List<ClassAndTrainBean> results = new ArrayList<>();

    /**
     * Delivered on the main thread; onCreate registers and onDestroy unregisters, so messages
     * arrive only while the activity is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean messageEvent) {
        if(messageEvent.tag.equals("close_search_index")){
            Log.e("close","searchIndexClose");

            // Skips finish when the activity has already been destroyed.
            if(!isDestroyed()){
                finish();
            }
        }
    }

    public final void initRefreshLayout(){
        binding65.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Stops at the last page: with total 250 and pageSize 100, 250/100+1 is 3, so
                // pulls fetch pages 2 and 3 and a further pull at curPage 3 loads nothing.
                if(curPage == total/pageSize+1){

                }else{
                    curPage = curPage+1;
                    loadList();
                }

                // Finished at once in both branches; the footer does not wait for data, which
                // arrives later through the classData observer.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Mode 2 makes the observer replace the whole list with page 1.
                loadMode = 2;
                curPage = 1;
                loadList();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding65 = (SearchBaseBinding) getBinding();
        EventBus.getDefault().register(this);
        // Unchecked cast of the cached object; a missing entry yields null, which is replaced by
        // an empty list below.
        history = (ArrayList<String>)ACache.get(this).getAsObject("SearchList");
        if(history==null){
            history = new ArrayList<>();
        }
        binding65.historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setListener(this);
        binding65.historyList.setAdapter(historyAdapter);
        historyAdapter.setNewData(history);
        historyAdapter.notifyDataSetChanged();

        binding65.searchInput.setOnEditorActionListener(this);
        binding65.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the input; the text watcher then switches back to the history
                // layout.
                binding65.searchInput.setText("");
            }
        });

        // Must run before the observer below is registered, since that observer writes to
        // resultAdapter and emptyView.
        initRecyclerViews();
        initRefreshLayout();
        binding65.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the input brings history back but leaves the previous results in the
                // adapter.
                if(charSequence.length()==0){
                    binding65.courseLayout.setVisibility(View.GONE);
                    binding65.historyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // presenter is assigned only in initView3, so that must have run before this point. The
        // first callback handles a page of results; the second ignores its argument.
        presenter.classData.observe(this, pagingResponse -> {
            if(loadMode==1 || loadMode==2){
                // results can be null here when an earlier response carried no list.
                if(results!=null){
                    results.clear();
                }
                results = pagingResponse.getList();
                total = pagingResponse.getTotal();
                // A null or empty list shows emptyView instead of rows.
                if(results!=null && results.size()>0){
                    resultAdapter.setNewData(results);
                    resultAdapter.notifyDataSetChanged();
                }else{
                    resultAdapter.notifyDataSetChanged();
                    resultAdapter.setEmptyView(emptyView);
                }
            }else{
                // Append mode: a null response or null list adds nothing and leaves total
                // unchanged.
                if(pagingResponse!=null){
                    List<ClassAndTrainBean> tempList = pagingResponse.getList();
                    if(tempList!=null){
                        resultAdapter.addData((Collection) tempList);
                        resultAdapter.notifyDataSetChanged();
                        total = pagingResponse.getTotal();
                    }
                }
            }

            return null;
        }, s -> {

            return null;
        });
        binding65.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding65.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the displayed results before any branch, including the code lookups that
                // open another screen.
                if(resultAdapter!=null && resultAdapter.getData()!=null){
                    resultAdapter.getData().clear();
                    resultAdapter.notifyDataSetChanged();
                }

                // A code is one letter plus five digits or capital letters; because the input is
                // upper-cased first, "c1a2b3" matches as "C1A2B3".
                Pattern pattern1 = Pattern.compile("^C[0-9A-Z]{5}$");
                Pattern pattern2 = Pattern.compile("^V[0-9A-Z]{5}$");
                String inputContent = binding65.searchInput.getText().toString().trim().toUpperCase();
                if(!inputContent.isEmpty()){
                    Matcher isMatchCourse = pattern1.matcher(inputContent);
                    Matcher isMatchVenue = pattern2.matcher(inputContent);
                    if(isMatchCourse.matches()) {
                        // When not logged in, opens login and returns without opening the code's
                        // screen.
                        if(!PreferenceUtil.getBoolean("is_login",false)){
                            LoginActivity.start(SearchIndexActivity.this);
                            return;
                        }
                        Intent intent = new Intent(SearchIndexActivity.this, ActiveCourseActivity.class);
                        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(),inputContent);
                        startActivity(intent);
                    }else if(isMatchVenue.matches()){
                        if(!PreferenceUtil.getBoolean("is_login",false)){
                            LoginActivity.start(SearchIndexActivity.this);
                            return;
                        }
                        Intent intent = new Intent(SearchIndexActivity.this, MembersActivity.class);
                        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(),inputContent);
                        startActivity(intent);
                    }else{
                        //普通課程搜索界面
                        //1.關鍵字存入緩存
                        if(!history.contains(inputContent)){
                            // History is capped at five: [a,b,c,d,e] plus f drops a and gives
                            // [b,c,d,e,f]; a repeated keyword is neither added again nor moved.
                            if(history.size()==5){
                                history.remove(0);
                                history.add(inputContent);
                            }else{
                                history.add(inputContent);
                            }
                            // Written to the cache only when the list changed.
                            ACache.get(SearchIndexActivity.this).put("SearchList",history);
                        }
                        //2刷新列表
                        historyAdapter.setNewData(history);
                        historyAdapter.notifyDataSetChanged();
                        //3切換佈局
                        binding65.historyLayout.setVisibility(View.GONE);
                        binding65.courseLayout.setVisibility(View.VISIBLE);
                        //4提交網絡請求
                        keyword = inputContent;
                        // A new keyword restarts at page 1 in replace mode.
                        curPage = 1;
                        loadMode = 1;
                        loadList();
                    }
                }else{
                    showShortToast(getString(R.string.search_content_can_not_be_null));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same routing as the search button; other action ids run nothing.
        if(actionId==EditorInfo.IME_ACTION_SEARCH){
            if(resultAdapter!=null && resultAdapter.getData()!=null){
                resultAdapter.getData().clear();
                resultAdapter.notifyDataSetChanged();
            }
            Pattern pattern1 = Pattern.compile("^C[0-9A-Z]{5}$");
            Pattern pattern2 = Pattern.compile("^V[0-9A-Z]{5}$");
            String inputContent = binding65.searchInput.getText().toString().trim().toUpperCase();
            if(!inputContent.isEmpty()){
                Matcher isMatchCourse = pattern1.matcher(inputContent);
                Matcher isMatchVenue = pattern2.matcher(inputContent);
                if(isMatchCourse.matches()) {
                    if(!PreferenceUtil.getBoolean("is_login",false)){
                        LoginActivity.start(SearchIndexActivity.this);
                        return true;
                    }
                    Intent intent = new Intent(SearchIndexActivity.this, ActiveCourseActivity.class);
                    intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(),inputContent);
                    startActivity(intent);
                }else if(isMatchVenue.matches()){
                    if(!PreferenceUtil.getBoolean("is_login",false)){
                        LoginActivity.start(SearchIndexActivity.this);
                        return true;
                    }
                    Intent intent = new Intent(SearchIndexActivity.this, MembersActivity.class);
                    intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(),inputContent);
                    startActivity(intent);
                }else{
                    //普通課程搜索界面
                    //1.關鍵字存入緩存
                    if(!history.contains(inputContent)){
                        if(history.size()==5){
                            history.remove(0);
                            history.add(inputContent);
                        }else{
                            history.add(inputContent);
                        }
                        ACache.get(SearchIndexActivity.this).put("SearchList",history);
                    }
                    //2刷新列表
                    historyAdapter.setNewData(history);
                    historyAdapter.notifyDataSetChanged();
                    //3切換佈局
                    binding65.historyLayout.setVisibility(View.GONE);
                    binding65.courseLayout.setVisibility(View.VISIBLE);
                    //4提交網絡請求
                    keyword = inputContent;
                    curPage = 1;
                    loadMode = 1;
                    loadList();
                }
            }else{
                showShortToast(getString(R.string.search_content_can_not_be_null));
            }
        }
        // Returns true for every action id, so the editor's default handling never runs.
        return true;
    }

    @Override
    public void onDeleteClick(String data) {
        // Removes the first equal entry, saves the shortened list and redraws the history list.
        history.remove(data);
        ACache.get(SearchIndexActivity.this).put("SearchList",history);
        historyAdapter.setNewData(history);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds presenter into the layout, so initView3 must already have assigned it.
        return new DataBindingConfig(R.layout.activity_index_search, presenter);
    }

    @Override
    public void initView3() {
        presenter = getViewModel(HomeDataViewModel.class);
    }

    public final void loadList(){
        // Sends the current keyword and page; results come back through presenter.classData, not
        // as a return value.
        HttpParams params = new HttpParams();
        params.put("pageSize",pageSize);
        params.put("curPage",curPage);
        params.put("keywords",keyword);
        params.put("deliveryMode","2");
        presenter.loadClassPage(params,2);
    }

    public final void initRecyclerViews(){
        // Inflated without a parent; the adapter shows it only when a search returns no rows.
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding65.courseList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ActiveCourseAdapter(0);
        binding65.courseList.setAdapter(resultAdapter);
    }

    @Override
    public void onItemClick(String data) {
        // A history tap searches its keyword directly, with no code matching, no login check and
        // no history update.
        if(resultAdapter!=null && resultAdapter.getData()!=null){
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
        }
        keyword = data;
        curPage = 1;
        loadMode = 1;
        loadList();
        binding65.historyLayout.setVisibility(View.GONE);
        binding65.courseLayout.setVisibility(View.VISIBLE);
        // Setting the text fires the watcher, but a non-empty keyword leaves the layouts as set
        // above; the cursor then moves to the end.
        binding65.searchInput.setText(keyword);
        binding65.searchInput.setSelection(keyword.length());
    }

}
