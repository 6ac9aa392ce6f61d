/*
 * Shows a paged, filterable course list with two category popups and an inline sub-category list.
 * onViewCreated wires things in a required order: initBinding creates the binding and the
 * categories list that later callbacks fill, loadCategories fetches both filter sources and
 * installs their click handlers, and initCourseList installs the course adapter and the result
 * observer. Every filter change, refresh and load-more goes through requestCourseList, which sends
 * the shared filter fields with page and pageSize through the presenter. Results come back through
 * presenter.classData. The page field is shared by the refresh, load-more, filter and error paths,
 * each of which resets, advances or rolls it back.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.google.gson.Gson;

import app.adapter2.CourseCategoryAdapter;
import app.adapter2.CourseListAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.CourseListBinding4;
import hw.code.learningcloud.viewmodel.category.CategoryViewModel;
import app.ui.widget.CategoryPopupWindow;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CourseListFragment extends BaseFragment {
    /**
     * Cast from getBinding in initBinding and null until onViewCreated runs, so every handler that
     * touches views relies on that call having happened.
     */
    public CourseListBinding4 binding9;
    /**
     * 一级分类数据
     */
    public List<CateList> categories;
    /**
     * Despite its name, this is a popup holding the level-1 categories built from the fetched
     * classification JSON; it is created on the first successful fetch and refilled with setData
     * afterwards.
     */
    public CategoryPopupWindow categoryAdapter;

    /**
     * Popup fed by presenter.categoryList; picking one of its items sets trainType, not the
     * classification ids, and restarts from page 1.
     */
    public CategoryPopupWindow subCategoryAdapter;

    /**
     * 选中二级分类
     */
    public CateList selectedCategory;
    /**
     * 选中一级tab位置
     */
    public int selectedCategoryIndex;
    /**
     * 当前页面
     */
    public int page = 1;
    /**
     * 每页数量
     */
    public int pageSize = 10;
    /**
     * 列表总条数
     */
    public int totalCount = 0;

    /**
     * 选中二级级tab
     */
    public int selectedSubIndex = 0;

    /**
     * 培训分类id 由一级分类和二级分类id拼接而成 多个使用“,”分割
     */
    public StringBuilder trainClassifyIds = new StringBuilder();
    /**
     * 培训类型id
     */
    public String trainType = "";
    /**
     * 关键字
     */
    public String keywords = "";
    /**
     * Created in initView; loadCategories and requestCourseList dereference it directly, so it
     * must exist before onViewCreated triggers them.
     */
    public CategoryViewModel presenter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_courselist, null);
    }

    @Override
    public void initView() {
        presenter = new CategoryViewModel();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Fetches page 1 with whatever filters are current; the results land in the classData
        // observer installed by initCourseList.
        requestCourseList();
    }

    /**
     * 获取课程列表数据
     */
    public final void requestCourseList() {
        // Builds the query from the shared filter fields; trainClassify goes out as an empty
        // string when no classification is chosen, and deliveryMode is the same fixed value on
        // every request.
        HttpParams params = new HttpParams();
        params.put("trainType", trainType);
        params.put("pageSize", pageSize);
        params.put("curPage", page);
        params.put("trainClassify", trainClassifyIds.toString());
        params.put("keywords", keywords);
        params.put("deliveryMode", "2");
        presenter.loadClassData(params);
    }

    /**
     * 获取分类数据
     */
    public final void loadCategories() {
        // The first non-null category list creates the sub-category popup and its click handler,
        // and later lists only replace its data; null lists and error messages are ignored.
        presenter.categoryList.observe(this, cateLists -> {
            if (cateLists != null) {
                if (this.subCategoryAdapter == null) {
                    this.subCategoryAdapter = new CategoryPopupWindow(getContext(), cateLists);
                    this.subCategoryAdapter.setOnCategoryItemClickListener((item, pos) -> {
                        // Clears the no-more-data flag so load-more works again for the new
                        // filter, then restarts at page 1.
                        binding9.refreshLayout.resetNoMoreData();
                        binding9.toggleTwo.setText(item.getNodeName());
                        trainType = item.getId();
                        page = 1;
                        requestCourseList();
                    });
                } else {
                    this.subCategoryAdapter.setData(cateLists);
                }
            }
            return null;
        }, message -> null);
        // Triggers the fetch whose result reaches the observer registered above.
        presenter.loadCategories();
        // Separately fetches the classification tree as JSON; on success it builds the level-1
        // list and each level-1 item's children, then wires the inline sub-category list and the
        // level-1 popup. Any parse or field error is caught and printed, leaving the pickers
        // unbuilt, and a failed request does nothing.
        ObsHttp.getInstance().url("https://obs-public.example/" + "tenant_index_classification.json").method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String success) {
                Log.e("classification", success);
                try {
                    JSONObject object = new JSONObject(success);
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        Gson jsonConverter = new Gson();
                        List<CateList> cateLists = jsonConverter.fromJson(data.toString(), CateData.class).getList();
                        // This synthetic entry with an empty id is added ahead of the real level-1
                        // items, so position 0 in the level-1 popup means no level-1 restriction.
                        CateList cateList = new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", "");
                        categories.add(cateList);
                        for(CateList cateList1: cateLists){
                            if(cateList1.getLvl() == 1){
                                categories.add(cateList1);
                            }
                        }
                        for(int i = 0; i < categories.size(); i++){
                            List<CateList> cate2Lists = new ArrayList<>();
                            // Each child list also starts with a synthetic empty-id entry, so sub
                            // position 0 means all children of that parent.
                            cate2Lists.add(new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", ""));
                            for(CateList cateList1: cateLists){
                                if(cateList1.getLvl() == 2){
                                    // Children are matched by nested bounds: a parent with lft 1
                                    // and rgt 10 takes a level-2 item with lft 2 and rgt 3, but
                                    // not one with lft 11 and rgt 12.
                                    if(cateList1.getLft() > categories.get(i).getLft() && cateList1.getRgt() < categories.get(i).getRgt()){
                                        cate2Lists.add(cateList1);
                                    }
                                }
                            }
                            categories.get(i).setCateLists(cate2Lists);
                        }
                        CourseCategoryAdapter categoryAdapter = new CourseCategoryAdapter();
                        // Sub-category click rebuilds trainClassifyIds from scratch. Position 0
                        // under a real parent sends every child id plus the parent id, each
                        // prefixed by a comma, so children [empty, A, B] under P give ",,A,B,P".
                        // Position 0 under the synthetic level-1 entry leaves the ids empty, so no
                        // classification filter is sent.
                        categoryAdapter.setOnItemClickListener((adapter, view, i) -> {
                            selectedSubIndex = i;
                            selectedCategory = (CateList) adapter.getItem(i);
                            categoryAdapter.setSelectedPosition(i);
                            categoryAdapter.notifyDataSetChanged();
                            // 清除数据源
                            trainClassifyIds.delete(0, trainClassifyIds.length());
                            if (i == 0) {
                                // 点击当前一级分类，获取改一级下的所有二级分类
                                if (selectedCategoryIndex != 0) {
                                    List<CateList> categorys = categories.get(selectedCategoryIndex).getCateLists();
                                    for (CateList cateList1 : categorys) {
                                        trainClassifyIds.append(",").append(cateList1.getId());
                                    }
                                    trainClassifyIds.append(",").append(categories.get(selectedCategoryIndex).getId());
                                }
                            } else {
                                // 如果以及分类选中是全部则获取全部二级分类
                                if (selectedCategoryIndex == 0) {
                                    // With the synthetic level-1 entry selected, the ids of all
                                    // fetched items that share the picked item's code are
                                    // collected, not just the picked item's own id.
                                    for (CateList cateList1 : cateLists) {
                                        if (selectedCategory.getCode().equals(cateList1.getCode())) {
                                            trainClassifyIds.append(",").append(cateList1.getId());
                                        }
                                    }
                                } else {
                                    // A specific child under a specific parent sends just that id,
                                    // without a leading comma.
                                    trainClassifyIds.append(selectedCategory.getId());
                                }
                            }
                            // 重置页数，刷新列表
                            page = 1;
                            requestCourseList();
                        });
                        binding9.recyclerOne.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding9.recyclerOne.setAdapter(categoryAdapter);
                        // The inline list starts on the children of index 1, the first real
                        // level-1 item, even though selectedCategoryIndex starts at 0.
                        if (categories != null) {
                            if (categories.size() > 1) {
                                categoryAdapter.setNewData(categories.get(1).getCateLists());
                            }
                        }
                        // 更新下拉列表选项
                        if (CourseListFragment.this.categoryAdapter == null) {
                            CourseListFragment.this.categoryAdapter = new CategoryPopupWindow(CourseListFragment.this.getContext(), categories);
                            // On a level-1 pick, a real parent resets the sub selection to its all
                            // entry, so the ids become all its children plus its own id. Position
                            // 0 keeps the current sub selection: with sub index 0 the synthetic
                            // entry's matched children and empty id are sent, otherwise the ids of
                            // all fetched items that share the selected sub item's code.
                            CourseListFragment.this.categoryAdapter.setOnCategoryItemClickListener((item, position) -> {
                                binding9.refreshLayout.setNoMoreData(false);
                                selectedCategoryIndex = position;
                                binding9.toggleOne.setText(item.getNodeName());
                                trainClassifyIds.delete(0, trainClassifyIds.length());
                                if (position != 0) {
                                    selectedSubIndex = 0;
                                    categoryAdapter.setSelectedPosition(0);
                                }
                                if (selectedSubIndex == 0) {
                                    List<CateList> categorys = categories.get(position).getCateLists();
                                    for (CateList cateList1 : categorys) {
                                        trainClassifyIds.append(",").append(cateList1.getId());
                                    }
                                    trainClassifyIds.append(",").append(categories.get(position).getId());
                                } else {
                                    if (position != 0) {
                                        trainClassifyIds.append(categories.get(position).getCateLists().get(selectedSubIndex).getId());
                                    } else {
                                        for (CateList cateList1 : cateLists) {
                                            if (selectedCategory.getCode().equals(cateList1.getCode())) {
                                                trainClassifyIds.append(",").append(cateList1.getId());
                                            }
                                        }
                                    }
                                }
                                // For position 0 the inline list shows index 1's children,
                                // matching the initial state; other positions show their own
                                // children.
                                if (position == 0) {
                                    categoryAdapter.setNewData(categories.get(1).getCateLists());
                                } else {
                                    categoryAdapter.setNewData(categories.get(position).getCateLists());
                                }
                                page = 1;
                                requestCourseList();
                            });
                        } else {
                            CourseListFragment.this.categoryAdapter.setData(categories);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 初始化课程列表
     */
    public final void initCourseList() {
        // Tapping a course opens the video player with the plan config id; an empty id shows a
        // toast and opens nothing.
        CourseListAdapter courseAdapter = new CourseListAdapter();
        binding9.recyclerTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        binding9.recyclerTwo.setAdapter(courseAdapter);
        // 课程点击监听
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassAndTrainBean item = (ClassAndTrainBean) adapter.getItem(position);
            if (TextUtils.isEmpty(item.getTrainingPlanConfig().getId())) {
                Toast.makeText(getContext(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.accessor.getKey(), item.getTrainingPlanConfig().getId());
            getActivity().startActivity(intent);
        });
        // Page 1 replaces the list and toggles the empty view; later pages append or, when the
        // page comes back empty, flag that nothing more exists. totalCount is refreshed from every
        // non-null response and drives the load-more limit.
        presenter.classData.observe(this, classDataBean -> {
            if (classDataBean != null) {
                totalCount = classDataBean.getTotal();
                if (page == 1) {
                    if (classDataBean.getList() != null && classDataBean.getList().size() > 0) {
                        courseAdapter.setNewData(classDataBean.getList());
                        binding9.emptyLayout.showSuccess();
                    } else {
                        courseAdapter.setNewData(null);
                        binding9.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding9.refreshLayout.finishRefresh();
                } else {
                    if (classDataBean.getList() != null && classDataBean.getList().size() > 0) {
                        courseAdapter.addData(classDataBean.getList());
                        binding9.refreshLayout.finishLoadMore();
                    } else {
                        binding9.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            return null;
        }, message -> {
            // A failed request rolls the page counter back so the next load-more retries the same
            // page; page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            return null;
        });
    }


    /**
     * Bound to the layout as its listener; each method opens one picker popup under its toggle
     * view and does nothing until loadCategories has built that popup.
     */
    public class FilterRefresher {
        public void updateTitle() {
            if (CourseListFragment.this.categoryAdapter != null) {
                CourseListFragment.this.categoryAdapter.showAsDropDown2(binding9.toggleOne);
            }
        }
        public void updateSubtitle() {
            if (CourseListFragment.this.subCategoryAdapter != null) {
                CourseListFragment.this.subCategoryAdapter.showAsDropDown2(binding9.toggleTwo);
            }
        }
    }

    public final void initBinding() {
        binding9 = (CourseListBinding4) getBinding();
        // Must exist before loadCategories runs, because its success callback adds to this list.
        categories = new ArrayList<>();
        binding9.setListener(new FilterRefresher());
        binding9.refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            requestCourseList();
        });

        binding9.refreshLayout.setOnLoadMoreListener(layout -> {
            // The last page is totalCount / pageSize + 1 with integer division: 25 items at 10 per
            // page give 3, so pages 2 and 3 load and then the footer stops. For 20 items the limit
            // is also 3, so page 3 is requested, comes back empty, and the observer marks no more
            // data.
            if (page != (totalCount / pageSize + 1)) {
                page = page + 1;
                requestCourseList();
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the binding and the categories list must exist before the category
        // callbacks and the course observer are installed.
        initBinding();
        loadCategories();
        initCourseList();
    }
}
