/*
 * Shows a paged course list that three dropdown popups filter. onViewCreated wires up the list and
 * its refresh and load-more callbacks, then starts loading the categories and the first page. Each
 * filter pick or page change updates shared fields (currentPage, classifyIds, activityType) and
 * calls loadCourses, whose result comes back through presenter.classData. Categories come from two
 * sources: presenter.categoryList feeds the third popup, while a JSON file fetched with ObsHttp is
 * built into a two-level tree for the other two. LevelBinder opens each popup from the layout once
 * that popup exists.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import app.adapter2.CourseListAdapter;
import app.databinding2.CourseListBinding2;
import app.ui.widget.CategoryPopupWindow;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.viewmodel.category.CategoryViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 课程列表Fragment
 * 提供培训课程的分类筛选和列表展示功能
 */
public class CourseList2Fragment extends BaseFragment {
    
    /**
     * Assigned in onViewCreated; every observer and popup callback below reaches the views through
     * it.
     */
    public CourseListBinding2 binding;
    /**
     * Assigned in initView; supplies both the course page results (classData) and the third-tab
     * categories (categoryList).
     */
    public CategoryViewModel presenter;
    
    // 分类弹窗
    public CategoryPopupWindow categoryAdapter;
    /**
     * Popup under tabOneToggle that lists the sub-categories of the current top-level pick; it is
     * built when the classification JSON arrives, and the top-level popup swaps its contents.
     */
    public CategoryPopupWindow firstLevelAdapter;
    /**
     * Popup under tabTwoToggle that lists the top-level categories, with the synthetic All entry
     * at position 0.
     */
    public CategoryPopupWindow secondLevelAdapter;// 分页相关
    /**
     * 1-based page sent as curPage; refresh and every filter pick reset it to 1.
     */
    public int currentPage = 1;
    public int pageSize = 10;
    /**
     * Total item count from the last response; load-more stops when currentPage equals total /
     * pageSize + 1, e.g. total 25 gives 3, so pages 1 to 3 are fetched.
     */
    public int total = 0;
    
    // 分类筛选相关
    public List<CateList> categories;
    /**
     * Comma-joined category ids sent as trainClassify; each click in the first two popups clears
     * and rebuilds it, and it often starts with a comma because most ids are appended as ",id".
     */
    public StringBuilder classifyIds = new StringBuilder();
    /**
     * Index into categories, where 0 is the synthetic All entry.
     */
    public int selectedFirstIndex = 0;  // 当前选中的一级分类索引
    /**
     * Position in the sub popup's list; it is nonzero only after a pick there and returns to 0
     * when a real top-level category is picked.
     */
    public int selectedSecondIndex = 0; // 当前选中的二级分类索引
    /**
     * Set on every sub popup pick, so it is non-null whenever selectedSecondIndex is nonzero; the
     * code-matching branches rely on that.
     */
    public CateList selectedCate;       // 当前选中的分类对象
    /**
     * Id picked in the third popup and sent as activityType; null until the first pick there.
     */
    public String activityType;
    
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds fragment_courselist2 with presenter as the layout's model.
        return new DataBindingConfig(R.layout.fragment_courselist2, presenter);
    }

    @Override
    public void initView() {
        presenter = getActivityViewModel(CategoryViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        
        binding = (CourseListBinding2) getBinding();
        // The layout's tab clicks call LevelBinder to open the three popups.
        binding.setListener(new LevelBinder());
        
        // 初始化分类列表
        categories = new ArrayList<>();
        
        PreferenceUtil.getBoolean("is_login", false).booleanValue();

        // The list adapter and the classData observer are in place before loadCourses sends the
        // first request.
        setupRecyclerView();
        // loadCategories appends into categories, so the list must already exist.
        loadCategories();
        loadCourses();

    }
    
    public final void setupRecyclerView() {
        CourseListAdapter adapter = new CourseListAdapter();
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.courseList.setAdapter(adapter);
        
        // 设置列表项点击事件
        adapter.setOnItemClickListener((a, v, p) -> {
            // Opens the video page for the tapped course and passes its training plan config id
            // under the accessor extra key.
            ClassAndTrainBean item = (ClassAndTrainBean) a.getItem(p);
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.accessor.key(), item.getTrainingPlanConfig().getId());
            getActivity().startActivity(intent);
        });
        
        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1, so the observer replaces the list instead of
            // appending to it.
            currentPage = 1;
            loadCourses();
        });
        
        // 设置加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // While total is still 0, the last page works out to 1, so load-more stops at once.
            if (currentPage != total / pageSize + 1) {
                currentPage++;
                loadCourses();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        
        // 监听数据变化
        presenter.classData.observe(this, data -> {
            if (data != null) {
                // total is refreshed from every response, even an empty page, so load-more always
                // compares against the latest count.
                total = data.getTotal();
                
                // Page 1 replaces the adapter data and ends the refresh spinner; any later page
                // appends and ends load-more.
                if (currentPage == 1) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        adapter.setNewData(data.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        // Clears the list and shows the empty message, so results from an earlier
                        // filter do not linger.
                        adapter.setNewData(null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (data.getList() != null && data.getList().size() > 0) {
                        adapter.addData(data.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page turns paging off until a filter pick calls
                        // resetNoMoreData.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            // Each observer lambda returns null; errors are ignored, so a failed request leaves
            // the refresh or load-more indicator as it was.
            return null;
        }, e -> null);
    }
    
    public final void loadCourses() {
        HttpParams params = new HttpParams();
        // trainType, deliveryMode and the empty keywords are fixed; only the page, category and
        // activity filters vary between requests.
        params.put("trainType", "1,2,3,5,6,7,8,9,10,11");
        params.put("pageSize", pageSize);
        params.put("curPage", currentPage);
        // An empty builder sends an empty trainClassify.
        params.put("trainClassify", classifyIds.toString());
        params.put("activityType", activityType);
        params.put("keywords", "");
        params.put("deliveryMode", "2");
        
        presenter.loadClassData(params);
    }
    
    public final void loadCategories() {
        // 监听第三个筛选项的分类数据
        presenter.categoryList.observe(this, data -> {
            if (data != null) {
                // The third popup is built from the first non-null data and then reused, with only
                // its items swapped.
                if (categoryAdapter == null) {
                    categoryAdapter = new CategoryPopupWindow(getContext(), data);
                    categoryAdapter.setOnCategoryItemClickListener((cate, pos) -> {
                        // Turns load-more back on after an earlier filter's last page had switched
                        // it off; each popup click does this first.
                        binding.refreshLayout.resetNoMoreData();
                        binding.tabThreeToggle.setText(cate.getNodeName());
                        // The picked id becomes the activityType filter, and the list reloads from
                        // page 1.
                        activityType = cate.getId();
                        currentPage = 1;
                        loadCourses();
                    });
                } else {
                    categoryAdapter.setData(data);
                }
            }
            return null;
        }, e -> null);
        
        // 获取ViewModel中的分类数据
        presenter.loadCategories();
        
        // 加载分类数据
        String url = "https://storage.example/" +
                    "demoTenant_index_classification.json";
                    
        // Fetches the classification JSON; on success, Gson parses its data object into CateData,
        // which is then built into the two-level tree in categories.
        ObsHttp.getInstance()
            .url(url)
            .method("GET")
            .connect(new ObsHttp.CallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // 解析JSON数据为实体对象
                        JSONObject jsonObject = new JSONObject(response);
                        // With no data key nothing is built, and the first two popups stay null.
                        if (jsonObject.has("data")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            CateData cateData = new Gson().fromJson(
                                dataObject.toString(),
                                CateData.class
                            );
                            List<CateList> allCategories = cateData.getList();
                            
                            // 构建分类树结构
                            CateList allCate = new CateList(
                                "{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", 
                                ""
                            );
                            // The synthetic All entry takes index 0, so the indices in categories
                            // match the positions in secondLevelAdapter.
                            categories.add(allCate);
                            
                            // 添加一级分类
                            for (CateList cate : allCategories) {
                                // Level-1 entries keep their order from the JSON.
                                if (cate.getLvl() == 1) {
                                    categories.add(cate);
                                }
                            }
                            
                            // 为每个一级分类添加二级分类
                            for (int i = 0; i < categories.size(); i++) {
                                // Every entry, including the synthetic one at 0, gets a sub list
                                // that starts with its own All entry, so sub popup position 0
                                // always means All.
                                List<CateList> subCates = new ArrayList<>();
                                CateList all = new CateList(
                                    "{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", 
                                    ""
                                );
                                subCates.add(all);
                                
                                for (CateList cate : allCategories) {
                                    if (cate.getLvl() == 2) {
                                        // Nested-set test: a level-2 entry belongs to a parent
                                        // when its lft and rgt lie strictly inside the parent's,
                                        // e.g. a parent spanning 2..9 takes a child 3..4 but not
                                        // 10..11.
                                        if (cate.getLft() > categories.get(i).getLft() &&
                                            cate.getRgt() < categories.get(i).getRgt()) {
                                            subCates.add(cate);
                                        }
                                    }
                                }
                                categories.get(i).setCateLists(subCates);
                            }
                            
                            // 初始化二级分类弹窗
                            if (firstLevelAdapter == null) {
                                // Needs at least one level-1 category, because the sub popup
                                // starts with the children of categories.get(1); with none, get(1)
                                // throws, the catch below prints it, and both popups stay null.
                                firstLevelAdapter = new CategoryPopupWindow(
                                    getActivity(), 
                                    categories.get(1).getCateLists()
                                );
                                firstLevelAdapter.setOnCategoryItemClickListener((cate, i) -> {
                                    binding.refreshLayout.resetNoMoreData();
                                    selectedSecondIndex = i;
                                    selectedCate = cate;
                                    binding.tabOneToggle.setText(cate.getNodeName());
                                    
                                    // The filter string is rebuilt from scratch on every pick.
                                    classifyIds.delete(0, classifyIds.length());
                                    // Sub position 0 is All: with a real parent it sends every
                                    // entry of that parent's sub list followed by the parent id,
                                    // as ",<sub ids>,<parent id>"; under the top-level All it
                                    // sends an empty filter.
                                    if (i == 0) {
                                        if (selectedFirstIndex != 0) {
                                            for (CateList item : categories.get(selectedFirstIndex).getCateLists()) {
                                                classifyIds.append(",").append(item.getId());
                                            }
                                            classifyIds.append(",")
                                                .append(categories.get(selectedFirstIndex).getId());
                                        }
                                    } else {
                                        // A real sub pick under the top-level All: the popup then
                                        // shows the children of categories.get(1), and every
                                        // category in the full list that has the same code is
                                        // sent.
                                        if (selectedFirstIndex == 0) {
                                            for (CateList item : allCategories) {
                                                if (cate.getCode().equals(item.getCode())) {
                                                    classifyIds.append(",").append(item.getId());
                                                }
                                            }
                                        } else {
                                            // Otherwise only the picked id is sent, with no
                                            // leading comma.
                                            classifyIds.append(cate.getId());
                                        }
                                    }
                                    
                                    currentPage = 1;
                                    loadCourses();
                                });
                            } else if (categories.size() > 1) {
                                // On a later response only the items are swapped; the listener set
                                // at creation stays.
                                firstLevelAdapter.setData(categories.get(1).getCateLists());
                            }
                            
                            // 初始化一级分类弹窗
                            if (secondLevelAdapter == null) {
                                secondLevelAdapter = new CategoryPopupWindow(
                                    getActivity(), 
                                    categories
                                );
                                secondLevelAdapter.setOnCategoryItemClickListener((cate, pos) -> {
                                    binding.refreshLayout.resetNoMoreData();
                                    // The popup position equals the index in categories because
                                    // both use the same list.
                                    selectedFirstIndex = pos;
                                    binding.tabTwoToggle.setText(cate.getNodeName());
                                    classifyIds.delete(0, classifyIds.length());
                                    
                                    // selectedSecondIndex is the last pick in the sub popup. Picking
                                    // a real top-level category resets it to "All", because the sub
                                    // popup is refilled with that parent's children.
                                    if (pos != 0) {
                                        selectedSecondIndex = 0;
                                    }
                                    // With the sub choice at All, sends every sub-list entry of
                                    // the picked parent plus the parent's id; for pos 0 this uses
                                    // the synthetic entry's list and id.
                                    if (selectedSecondIndex == 0) {
                                        for (CateList item : categories.get(pos).getCateLists()) {
                                            classifyIds.append(",").append(item.getId());
                                        }
                                        classifyIds.append(",")
                                            .append(categories.get(pos).getId());
                                    } else if (pos != 0) {
                                        classifyIds.append(
                                            categories.get(pos).getCateLists()
                                                .get(selectedSecondIndex).getId()
                                        );
                                    } else {
                                        // Reached only with pos 0 and an earlier sub pick still
                                        // kept, so selectedCate is set; that sub choice stays in
                                        // force and is matched by code across the full list.
                                        for (CateList item : allCategories) {
                                            if (selectedCate.getCode().equals(item.getCode())) {
                                                classifyIds.append(",").append(item.getId());
                                            }
                                        }
                                    }
                                    
                                    // Refills the sub popup to match: the first real category's
                                    // children for All, otherwise the picked parent's children.
                                    if (pos == 0) {
                                        firstLevelAdapter.setData(
                                            categories.get(1).getCateLists()
                                        );
                                    } else {
                                        firstLevelAdapter.setData(
                                            categories.get(pos).getCateLists()
                                        );
                                    }
                                    
                                    currentPage = 1;
                                    loadCourses();
                                });
                            } else {
                                // Later responses only swap the items.
                                secondLevelAdapter.setData(categories);
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors, including a missing level-1 category, are printed and
                        // otherwise ignored.
                        e.printStackTrace();
                    }
                }
                
                // Request failures are ignored, and the first two tabs then open nothing.
                @Override
                public void onError(int error) {
                }
            });
    }

    /**
     * Set as the layout's listener in onViewCreated; each method opens one popup under its tab and
     * does nothing until that popup has been built.
     */
    public class LevelBinder {

        public void bindFirstLevel() {
            if (firstLevelAdapter != null) firstLevelAdapter.showAsDropDown2(binding.tabOneToggle);
        }

        public void bindSecondLevel() {
            if (secondLevelAdapter != null)
                secondLevelAdapter.showAsDropDown2(binding.tabTwoToggle);
        }

        public void bindThirdLevel() {
            // The third popup depends on categoryList data rather than the JSON file, so it can
            // appear independently of the other two.
            if (categoryAdapter != null) categoryAdapter.showAsDropDown2(binding.tabThreeToggle);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; without it the bus would keep a reference
        // to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Delivered on the main thread, and only while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData data) {
        data.getKey().equals("LoginSuccess");
        data.getKey().equals("LogoutSuccess");
    }
}
